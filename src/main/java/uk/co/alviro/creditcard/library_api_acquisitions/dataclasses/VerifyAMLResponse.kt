/*
 * Decoded AML verification result: a required state, plus a subState that may be null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VerifyAMLResponse(
    val state: VerifyOTPResponseState,
    val subState: VerifyOTPResponseSubState?
)
