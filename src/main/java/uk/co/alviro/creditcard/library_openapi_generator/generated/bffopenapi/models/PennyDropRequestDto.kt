/*
 * Moshi-mapped request body that sends a journey ID together with a bank account number and sort
 * code; all three are non-null strings.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class PennyDropRequestDto(

    @Json(name = "journeyId")
    val journeyId: kotlin.String,

    @Json(name = "bankAccount")
    val bankAccount: kotlin.String,

    @Json(name = "sortCode")
    val sortCode: kotlin.String

)
