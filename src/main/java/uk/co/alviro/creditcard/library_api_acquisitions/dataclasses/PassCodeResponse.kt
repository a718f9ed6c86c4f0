/*
 * Holds a passcode registration result: a required state plus an optional sub-state.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassCodeResponse(
  val state: PassCodeState,
  val subState: PassCodeSubState?
)
