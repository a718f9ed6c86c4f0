package com.lannono.sdk.internal

import java.util.concurrent.Callable

/**
 * Stand-in for the Callsign SDK's device-data collector base (vendor code that can't be had): one item of device data,
 * read on demand ([call]) or handed to a sink ([collect]) under its [getKey], as BrandCollector, DisplaysCollector and
 * HardwareCollector implement it.
 */
abstract class DeviceDataCollector : Callable<Any?> {
    abstract fun getKey(): String

    abstract fun collect(callback: CollectedDataSink)
}
