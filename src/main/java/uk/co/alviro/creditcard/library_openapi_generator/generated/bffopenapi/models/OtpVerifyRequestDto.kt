/*
 * Moshi-mapped request body that pairs a pass code with its journey ID; both strings are non-null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class OtpVerifyRequestDto(

    @Json(name = "passCode")
    val passCode: kotlin.String,

    @Json(name = "journeyId")
    val journeyId: kotlin.String

)
