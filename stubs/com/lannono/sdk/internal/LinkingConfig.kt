package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's linking configuration (vendor code that can't be had): SessionIdSource names the
 * type only.
 */
class LinkingConfig
