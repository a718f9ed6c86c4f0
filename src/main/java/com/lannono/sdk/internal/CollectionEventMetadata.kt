/*
 * Holds the metadata of one collection event as an immutable data class implementing JsonModel.
 * Gson maps each property to a JSON key of the same name through @SerializedName, and device
 * details are nested as a DeviceMetadata object under deviceMetadata.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so callers can name only the fields they know. The nullable ones
 * default to null, which Gson omits unless it is built to serialize nulls.
 * collectionEventTimestamp is a non-null Long defaulting to 0, so it is always written.
 */
internal data class CollectionEventMetadata(
    @Expose
    @SerializedName("tenantId")
    val tenantId: String? = null,
    @Expose
    @SerializedName("tenantSessionId")
    val tenantSessionId: String? = null,
    @Expose
    @SerializedName("profileId")
    val profileId: String? = null,
    @Expose
    @SerializedName("orgUserId")
    val orgUserId: String? = null,
    @Expose
    @SerializedName("deviceSessionId")
    val deviceSessionId: String? = null,
    @Expose
    @SerializedName("deviceSessionType")
    val deviceSessionType: String? = null,
    @Expose
    @SerializedName("collectionEventTimestamp")
    val collectionEventTimestamp: Long = 0,
    @Expose
    @SerializedName("collectionEventId")
    val collectionEventId: String? = null,
    @Expose
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @Expose
    @SerializedName("transactionType")
    val transactionType: String? = null,
    @Expose
    @SerializedName("transactionTypeId")
    val transactionTypeId: String? = null,
    @Expose
    @SerializedName("transactionChannel")
    val transactionChannel: String? = null,
    @Expose
    @SerializedName("customAttributes")
    val customAttributes: Map<String, String>? = null,
    @Expose
    @SerializedName("deviceMetadata")
    val deviceMetadata: DeviceMetadata? = null,
    @Expose
    @SerializedName("profileIdOld")
    val profileIdOld: List<String>? = null,
    @Expose
    @SerializedName("trueId")
    val trueId: String? = null
): JsonModel
