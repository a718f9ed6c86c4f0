package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's collection context (vendor code that can't be had): HardwareCollector names the type
 * only.
 */
class CollectionContext
