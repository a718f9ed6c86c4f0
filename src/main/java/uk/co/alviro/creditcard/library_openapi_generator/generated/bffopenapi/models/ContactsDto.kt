/*
 * Holds up to three contact channels, email, mobile and home phone, each an optional string
 * defaulting to null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class ContactsDto(
    @Json(name = "email")
    public val email: kotlin.String? = null,
    @Json(name = "mobile")
    public val mobile: kotlin.String? = null,
    @Json(name = "homePhone")
    public val homePhone: kotlin.String? = null
)
