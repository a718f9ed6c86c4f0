package com.lannono.sdk.internal

import android.os.Build

class ModelDataType(private val sink: DataSink) : SelectionDataType() {
    override fun call(): Any {
        // Sanitized in both call() and applyTo() so both paths yield the same value.
        return DeviceValueSanitizer.sanitize(Build.MODEL)
    }

    override fun applyTo(collector: DataCollector) {
        collector.collect(DeviceValueSanitizer.sanitize(Build.MODEL))
    }

    override fun getDisplayValue(): String {
        return "model"
    }
}
