package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's sink of collected device data (vendor code that can't be had): the members the
 * device-data collectors hand their values to.
 */
interface CollectedDataSink {
    fun putValue(value: CollectedValue)

    fun putDisplays(displays: List<DisplayInfo>?)

    fun add(value: Any?)
}
