/*
 * Reports Build.BRAND under the key "brand", either returned from call or pushed into the sink by
 * collect.
 */
package com.lannono.sdk.internal

import android.os.Build

internal class BrandCollector(
    private val config: CollectorConfig
) : DeviceDataCollector() {

    override fun call(): Any {
        val brand: String = Build.BRAND
        return CollectedValue.of(brand)
    }

    override fun collect(callback: CollectedDataSink) {
        val brand: String = Build.BRAND
        val value = CollectedValue.of(brand)
        callback.putValue(value)
    }

    override fun getKey(): String {
        return "brand"
    }

}
