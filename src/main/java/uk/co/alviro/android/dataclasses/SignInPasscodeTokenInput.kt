/*
 * Holds the request fields for a passcode sign-in; clientId and clientSecret are the only
 * parameters with defaults, so they may be left out when constructing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class SignInPasscodeTokenInput(
  val passcodeDetails: List<PasscodeDigit>,
  val passcodeIndexesKey: String,
  val deviceId: String,
  val brand: String,
  val clientId: String = "CLIENT_ID",
  val clientSecret: String = "CLIENT_SECRET",
  val deviceTransactionId: String?,
  val bbScoringTransactionId: String?,
  val sessionId: String?,
  val journeyId: String?,
)
