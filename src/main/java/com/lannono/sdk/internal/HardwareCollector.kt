/*
 * Reports the device's Build.HARDWARE string under the key "hardware", both into a sink and as the
 * call() result.
 */
package com.lannono.sdk.internal

import android.os.Build

internal class HardwareCollector(private val context: CollectionContext) : DeviceDataCollector() {
    override fun getKey(): String = "hardware"
    override fun collect(sink: CollectedDataSink) {
        sink.add(Build.HARDWARE)
    }
    override fun call(): Any = Build.HARDWARE
}
