package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

/**
 * The state of the penny drop code validation response.
 */
enum class ValidatePennyDropCodeResponseState {
  /**
   * The state when validation was successful.
   */
  @Json(name = "amlAuthenticateSuccess")
  AML_AUTHENTICATE_SUCCESS,

  /**
   * The state when validation was not successful.
   */
  @Json(name = "amlAuthenticateFailure")
  AML_AUTHENTICATE_FAILURE
}
