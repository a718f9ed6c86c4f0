/*
 * Receipt link and expiry; expires takes whatever JSON value arrives.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Receipt(
  val url: String?,
  val expires: Any?
) : Serializable
