/*
 * Holds a verify result, and Moshi generates its adapter. Every property is non-null.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpVerifyResponse(
    val state: OtpVerifyState,
    val authId: String,
    val journeyId: String,
    val remainingInvalidAttempts: Int,
    val lockedUntil: String
)
