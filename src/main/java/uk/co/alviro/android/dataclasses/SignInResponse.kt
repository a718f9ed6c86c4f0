/*
 * Sign-in reply holding a status string and a Session as its data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.sessionrepository.Session

@JsonClass(generateAdapter = true)
data class SignInResponse(
  val status: String,
  override val data: Session
) : InitialResponse
