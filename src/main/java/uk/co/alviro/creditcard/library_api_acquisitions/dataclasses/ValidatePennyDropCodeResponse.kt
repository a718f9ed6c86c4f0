package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * The response for the api call to validate a penny drop code.
 *
 * @property state The state of the validation.
 * @property subState The sub state (if there is a failure) of the validation.
 */
@JsonClass(generateAdapter = true)
data class ValidatePennyDropCodeResponse(
    val state: ValidatePennyDropCodeResponseState,
    val subState: ValidatePennyDropCodeResponseSubState?)
