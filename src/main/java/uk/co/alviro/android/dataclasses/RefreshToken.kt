/*
 * Refresh request body; clientId and clientSecret take fixed defaults when omitted.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshToken(
  val refreshToken: String,
  val clientId: String = "CLIENT_ID",
  val clientSecret: String = "CLIENT_SECRET")
