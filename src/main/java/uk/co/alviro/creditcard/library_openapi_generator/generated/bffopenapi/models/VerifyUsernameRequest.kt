/*
 * Request model read by reflection; username goes under the "username" JSON key.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class VerifyUsernameRequest (

    @Json(name = "username")
    val username: kotlin.String

)
