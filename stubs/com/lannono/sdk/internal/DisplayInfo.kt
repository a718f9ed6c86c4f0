package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Stand-in for the Callsign SDK's display record (vendor code that can't be had): what RequirementsCombinationType
 * reads from each of the device's displays, in the order it passes them.
 */
data class DisplayInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("refreshRate") val refreshRate: Float,
    @SerializedName("flags") val flags: List<String>,
    @SerializedName("state") val state: String,
    @SerializedName("hdrCapabilities") val hdrCapabilities: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("preferredWideGamutColorSpace") val preferredWideGamutColorSpace: String?
) : JsonModel
