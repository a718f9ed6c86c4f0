/*
 * Provides Rx Completable guards that only let SDK operations run in the right account state.
 * ensureConfigured requires stored configuration, a non-null account id and a state other than
 * INITIALIZATION_REQUIRED. check chains that with a test that the state is ACTIVATED.
 * ensureNotActivated fails when an account is already ACTIVATED. Each failure is delivered as an
 * error signal rather than a thrown exception.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException

import io.reactivex.Completable as a_2

internal class ResultType(
  val config: ConfigurationStore,
  private val availability: UsernameAvailability
) {
  /**
   * Both steps are deferred, so state is read when the subscriber arrives, and the activation test
   * runs only after configuration passes.
   */
  fun check(): a_2 = a_2.defer { ensureConfigured() }.andThen(a_2.defer {
    if (availability.state == CallsignSdkState.ACTIVATED) {
      a_2.complete()
    } else {
      val builder = CallsignFailure.Builder(CallsignError.ACCOUNT_NOT_ACTIVATED)
      builder.message =
        "There is no Callsign user account active on this device. Call registerAccount() or reactivateAccount()."
      a_2.error(builder.build().toException())
    }
  })

  private fun isConfigured(): Boolean {
    return config.hasConfiguration() &&
      availability.accountId != null &&
      availability.state != CallsignSdkState.INITIALIZATION_REQUIRED
  }

  /**
   * Evaluated when called, not when subscribed, so the result reflects state at call time.
   */
  fun ensureConfigured() = if (isConfigured())
    a_2.complete()
  else
    a_2.error(
      CallsignSdkNotInitializedException(
        "Service configuration missing. Call initializeWithConfig() to configure the service"
      )
    )

  /**
   * Also evaluated at call time; every state except ACTIVATED completes.
   */
  fun ensureNotActivated() = if (availability.state == CallsignSdkState.ACTIVATED) {
    a_2.error(
      CallsignException(
        CallsignErrorDetails(
          CallsignError.ACCOUNT_ALREADY_ACTIVATED,
          "An account is already activated. Call logoutUser() first",
          null
        )
      )
    )
  } else {
    a_2.complete()
  }
}
