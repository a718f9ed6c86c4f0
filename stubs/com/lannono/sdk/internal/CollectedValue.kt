package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Stand-in for the Callsign SDK's collected string value (vendor code that can't be had): a value as a collector
 * reports it.
 */
data class CollectedValue(@SerializedName("value") val value: String?) : JsonModel {
    companion object {
        @JvmStatic
        fun of(value: String?): CollectedValue = CollectedValue(value)
    }
}
