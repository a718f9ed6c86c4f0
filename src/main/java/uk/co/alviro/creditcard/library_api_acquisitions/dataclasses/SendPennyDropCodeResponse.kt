/*
 * Moshi-parsed reply: a required outcome state plus a sub-state that may be null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SendPennyDropCodeResponse(
    val state: SendPennyDropCodeResponseState,
    val subState: SendPennyDropCodeResponseSubState?
)
