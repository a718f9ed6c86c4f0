/*
 * Moshi-mapped request body that pairs a journey ID with a mobile number; both strings are
 * non-null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class OtpInitiateRequestDto(

    @Json(name = "journeyId")
    val journeyId: kotlin.String,

    @Json(name = "mobileNumber")
    val mobileNumber: kotlin.String

)
