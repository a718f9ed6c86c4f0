package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's text helper (vendor code that can't be had); the bundled file only
 * creates it.
 */
class SdkTextUtils
