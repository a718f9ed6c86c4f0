package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Represents the data required to make a decision request.
 */
@JsonClass(generateAdapter = true)
data class DecisionRequestData(
    val verificationId: String,
    val ucli: Boolean
)
