/*
 * Passcode registration outcomes; each constant's @Json name is its JSON form.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

enum class PassCodeState {
  @Json(name = "registerSuccess")
  REGISTER_SUCCESS,
  @Json(name = "registerFailure")
  REGISTER_FAILURE
}
