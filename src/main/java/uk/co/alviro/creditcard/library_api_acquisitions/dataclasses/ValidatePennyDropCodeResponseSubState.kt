package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

/**
 * The sub state of the penny drop code validation response.
 */
enum class ValidatePennyDropCodeResponseSubState {
  /**
   * The sub state when validation failed and can be retried.
   */
  @Json(name = "failureRetry")
  FAILURE_RETRY,

  /**
   * The sub state when validation failed and should be retried but with the flow restarted.
   */
  @Json(name = "failureRetryRestart")
  FAILURE_RETRY_RESTART,

  /**
   * The sub state when validation failed and the user cant retry.
   */
  @Json(name = "failureDecline")
  FAILURE_DECLINE,

  /**
   * The sub state when validation has no further detail to provide.
   */
  @Json(name = "")
  EMPTY,
}
