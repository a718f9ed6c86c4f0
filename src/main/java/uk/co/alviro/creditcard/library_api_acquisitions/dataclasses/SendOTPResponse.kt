/*
 * Moshi-parsed reply holding an outcome state and an optional free-text sub-state.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SendOTPResponse(
    val state: SendOTPResponseState,
    val subState: String?
)
