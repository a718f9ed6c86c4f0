/*
 * Holds tenant, user, transaction, external session and earliest and most recently used device
 * identifiers plus a language list, each bound by Gson to a JSON key of the same name and marked
 * with Expose.
 */
package com.lannono.sdk.internal.metadata

import com.lannono.sdk.internal.*
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Internal object serialized as JSON metadata.
 */
data class AuthMetadata(
    @SerializedName("tenantId") @Expose val tenantId: String?,
    @SerializedName("userId") @Expose val userId: String?,
    @SerializedName("transactionId") @Expose val transactionId: String?,
    @SerializedName("externalSessionId") @Expose val externalSessionId: String?,
    @SerializedName("earliestUsedDeviceId") @Expose val earliestUsedDeviceId: String?,
    @SerializedName("mostRecentlyUsedDeviceId") @Expose val mostRecentlyUsedDeviceId: String?,
    @SerializedName("language") @Expose val language: ArrayList<String>
) : JsonModel {

    /**
     * Prints every field under the label "Metadata". Null identifiers appear as "null", and the
     * language list uses ArrayList's own bracketed formatting.
     */
    override fun toString(): String =
        "Metadata(tenantId=" + tenantId + ", userId=" + userId + ", transactionId=" + transactionId +
            ", externalSessionId=" + externalSessionId + ", earliestUsedDeviceId=" + earliestUsedDeviceId +
            ", mostRecentlyUsedDeviceId=" + mostRecentlyUsedDeviceId + ", language=" + language + ")"
}
