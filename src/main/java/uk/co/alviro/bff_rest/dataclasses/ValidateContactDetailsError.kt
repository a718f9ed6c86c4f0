/*
 * Holds one contact-detail validation failure: the kind of error plus its message text.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateContactDetailsError(
    val type: ValidateContactDetailsErrorType,
    val message: String,
)
