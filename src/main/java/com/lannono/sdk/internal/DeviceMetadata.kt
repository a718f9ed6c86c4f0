/*
 * Describes the device behind a collection event as a Gson-mapped data class implementing
 * JsonModel, nested in CollectionEventMetadata.
 */
package com.lannono.sdk.internal

import com.lannono.datacollector.ieservice.model.ScreenOrientation
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so all eight must be passed when constructing. screenInfo alone is
 * non-nullable, so having no screens must be an empty list.
 */
data class DeviceMetadata(
    @Expose
    @SerializedName("brand")
    val brand: String?,
    @Expose
    @SerializedName("model")
    val model: String?,
    @Expose
    @SerializedName("os")
    val os: String?,
    @Expose
    @SerializedName("instanceId")
    val instanceId: String?,
    @Expose
    @SerializedName("screenOrientation")
    val screenOrientation: ScreenOrientation?,
    @Expose
    @SerializedName("screenInfo")
    val screenInfo: List<ScreenInfo>,
    @Expose
    @SerializedName("platform")
    val platform: String?,
    @Expose
    @SerializedName("userAgent")
    val userAgent: String?
): JsonModel
