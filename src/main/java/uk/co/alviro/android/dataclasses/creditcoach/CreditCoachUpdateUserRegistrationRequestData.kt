/*
 * Request body holding the consent flag and an optional account number.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCoachUpdateUserRegistrationRequestData(
		val consentGiven: Boolean,
		val accountNumber: String?,
)
