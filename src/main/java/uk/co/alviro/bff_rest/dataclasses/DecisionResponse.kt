package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Represents the response we get when we make a decision request
 */
@JsonClass(generateAdapter = true)
data class DecisionResponse(
    val state: DecisionState,
    val applicationRef: String?,
    val customerRef: String?,
    val apr: Double?,
    val creditLimit: Double?
)
