/*
 * Response body with a consent flag that may be null.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCoachUpdateUserRegistrationResponse(
		val consentGiven: Boolean?
)
