/*
 * Envelope pairing a status string with an untyped payload exposed as InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class CreditCoachUpdateUserRegistrationWrapper(
		val status: String,
		override val data: Any,
) : InitialResponse
