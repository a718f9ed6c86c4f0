/*
 * Holds a reason code, its message text and a positive flag.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreditCoachScoreReasonCodes(
  val code: String,
  val positive: Boolean,
  val message: String
)
