/*
 * Supplies the device board name from Build.BOARD, either returned by call or pushed into a
 * TaskScheduler by execute.
 */
package com.lannono.sdk.internal

import android.os.Build

internal class BoardDataType(private val sink: DataSink) : SelectionDataType<Any>() {

    override fun call(): Any {
        return Build.BOARD
    }

    override fun execute(scheduler: TaskScheduler) {
        scheduler.putValue(Build.BOARD)
    }

    override fun describe(): String {
        return "board"
    }
}
