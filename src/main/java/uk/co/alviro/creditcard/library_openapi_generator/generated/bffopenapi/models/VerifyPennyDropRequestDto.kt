/*
 * Request model read by reflection; passcode goes under the "passcode" JSON key.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class VerifyPennyDropRequestDto (

    @Json(name = "passcode")
    val passcode: kotlin.String

)
