/*
 * Supplies operating system info as an "Android" version string, for example "Android 13" when the
 * release is "13".
 */
package com.lannono.sdk.internal

import android.os.Build

internal class OsSelectionType(
    private val result: ResultHolder<*>
) : SelectionDataType<Any>() {
    override fun call(): Any = OsInfo.create("Android ${Build.VERSION.RELEASE}")

    override fun execute(scheduler: TaskScheduler) =
        scheduler.putValue(OsInfo.create("Android ${Build.VERSION.RELEASE}"))

    override fun describe(): String = "os"
}
