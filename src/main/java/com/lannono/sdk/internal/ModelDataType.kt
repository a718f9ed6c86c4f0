/*
 * Supplies the device model from Build.MODEL after passing it through DeviceValueSanitizer, either
 * returned by call or pushed into a TaskScheduler by execute.
 */
package com.lannono.sdk.internal

import android.os.Build

internal class ModelDataType(private val sink: DataSink) : SelectionDataType<Any>() {
    override fun call(): Any {
        return DeviceValueSanitizer.sanitize(Build.MODEL)
    }

    override fun execute(scheduler: TaskScheduler) {
        scheduler.putValue(DeviceValueSanitizer.sanitize(Build.MODEL))
    }

    override fun describe(): String {
        return "model"
    }
}
