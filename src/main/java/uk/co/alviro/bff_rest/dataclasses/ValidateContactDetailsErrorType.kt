/*
 * Kinds of contact validation failure; PHONE_VALIDATION_ERROR is read and written as
 * PHONE_NUMBER_VALIDATION_ERROR in JSON.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class ValidateContactDetailsErrorType {
    @Json(name="EMAIL_VALIDATION_ERROR")
    EMAIL_VALIDATION_ERROR,

    @Json(name="PHONE_NUMBER_VALIDATION_ERROR")
    PHONE_VALIDATION_ERROR,

    @Json(name="ADDRESS_VALIDATION_ERROR")
    ADDRESS_VALIDATION_ERROR
}
