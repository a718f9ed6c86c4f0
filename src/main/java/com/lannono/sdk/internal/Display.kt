package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Display(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("isPrimaryDisplay")
    val isPrimaryDisplay: Boolean,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("refreshRate")
    val refreshRate: Float,

    @Expose
    @SerializedName("flags")
    val flags: List<String>,

    @Expose
    @SerializedName("state")
    val state: String,

    @Expose
    @SerializedName("hdrCapabilities")
    val hdrCapabilities: String?,

    @Expose
    @SerializedName("width")
    val width: Int,

    @Expose
    @SerializedName("height")
    val height: Int,

    @Expose
    @SerializedName("preferredWideGamutColorSpace")
    val preferredWideGamutColorSpace: String?

) : JsonModel {
    /**
     * Builder mirrors Display's fields as mutable vars. Only the two nullable fields default to
     * null, and its private constructor allows creation only from code inside Builder.
     */
    data class Builder private constructor(
        var id: Int,
        var isPrimaryDisplay: Boolean,
        var name: String,
        var refreshRate: Float,
        var flags: List<String>,
        var state: String,
        var hdrCapabilities: String? = null,
        var width: Int,
        var height: Int,
        var preferredWideGamutColorSpace: String? = null
    )
}
