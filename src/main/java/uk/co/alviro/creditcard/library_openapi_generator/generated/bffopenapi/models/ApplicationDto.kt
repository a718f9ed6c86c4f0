/*
 * Pairs an optional application reference with an optional applicant, each defaulting to null,
 * under Moshi JSON keys.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class ApplicationDto(
    @Json(name = "applicationRef")
    public val applicationRef: kotlin.String? = null,
    @Json(name = "applicant")
    public val applicant: ApplicantDto? = null
)
