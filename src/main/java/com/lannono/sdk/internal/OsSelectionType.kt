package com.lannono.sdk.internal

import android.os.Build

internal class OsSelectionType(
    private val result: ResultHolder
) : SelectionDataType() {
    /**
     * call and collect must report the same "Android <release>" value. Change both together.
     */
    override fun call(): Any = OsInfo.create("Android ${Build.VERSION.RELEASE}")

    override fun collect(callback: ResultCallback) =
        callback.onResult(OsInfo.create("Android ${Build.VERSION.RELEASE}"))

    override fun getKey(): String = "os"
}
