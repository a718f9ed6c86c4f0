package com.lannono.sdk.internal

import android.os.Build

/**
 * Returns the raw board string; model values are sanitized, this one isn't.
 */
class BoardDataType(private val sink: DataSink) : SelectionDataType() {

    override fun call(): Any {
        return Build.BOARD
    }

    /**
     * Collects the same value call() returns.
     */
    override fun applyTo(collector: DataCollector) {
        collector.collect(Build.BOARD)
    }

    override fun getDisplayValue(): String {
        return "board"
    }
}
