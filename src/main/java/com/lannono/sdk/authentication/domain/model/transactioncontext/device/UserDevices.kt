/*
 * Models a user's device list and per-user mobile device cap for Gson, which reads each field from
 * its annotated JSON key.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.device

import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.SerializedName

data class UserDevices(
    @SerializedName("maxMobileDevicesPerUser") val maxMobileDevicesPerUser: Int,
    @SerializedName("devices") val devices: List<Device>
) : JsonModel
