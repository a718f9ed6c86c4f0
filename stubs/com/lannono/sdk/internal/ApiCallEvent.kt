package com.lannono.sdk.internal

/**
 * Stand-in for a Callsign SDK log event (vendor code that can't be had): an API call, by its request
 * code, and what happened to it.
 */
data class ApiCallEvent(val code: Int, val message: String)
