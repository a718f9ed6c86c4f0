/*
 * Response holding an optional consent flag and registration date string.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCoachUserConsentResponse(
		val consent: Boolean?,
		val registrationDate: String?
)
