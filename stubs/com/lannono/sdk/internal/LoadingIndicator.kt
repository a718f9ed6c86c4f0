package com.lannono.sdk.internal

/** Stand-in for the Callsign SDK's loading indicator (vendor code that can't be had): what the session screen shows. */
fun interface LoadingIndicator {
    fun showLoadingIndicator()
}
