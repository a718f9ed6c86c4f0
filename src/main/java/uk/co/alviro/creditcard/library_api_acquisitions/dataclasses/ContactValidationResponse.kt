/*
 * Carries three flags, one each for emails, phones and addresses, read and written by Moshi.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactValidationResponse(
    val areEmailsValid: Boolean,
    val arePhonesValid: Boolean,
    val areAddressesValid: Boolean
)
