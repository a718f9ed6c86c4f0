/*
 * Pairs a status string with a CreditCoachResponseURL payload, exposed as data through
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
public data class CreditCoachResponseURLWrapper(
  val status: String,
  override val data: CreditCoachResponseURL
) : InitialResponse
