/*
 * Passcode sub-states; Moshi reads and writes each constant by its @Json name, and EMPTY by an
 * empty string.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

enum class PassCodeSubState {
  @Json(name = "passcodeDateOfBirth")
  PASSCODE_DOB,
  @Json(name = "passcodeRepeatedDigits")
  PASSCODE_REPEATED_DIGITS,
  @Json(name = "passcodeSequentialDigits")
  PASSCODE_SEQUENTIAL_DIGITS,
  @Json(name = "")
  EMPTY
}
