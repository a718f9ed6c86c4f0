package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Stand-in for the Callsign SDK's operating-system record (vendor code that can't be had): the system's name and
 * release as the OS collector reports it.
 */
data class OsInfo(@SerializedName("value") val value: String) : JsonModel {
    companion object {
        @JvmStatic
        fun create(value: String): OsInfo = OsInfo(value)
    }
}
