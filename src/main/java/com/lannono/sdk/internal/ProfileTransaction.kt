/*
 * Pairs a user profile with optional request details for JSON under the keys user and transaction,
 * with the details defaulting to null.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.SerializedName

internal data class ProfileTransaction(
    @SerializedName("user")
    val profileRemote: UserProfile2,
    @SerializedName("transaction")
    val requestDetails: RequestDetails? = null
) : JsonModel
