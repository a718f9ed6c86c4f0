/*
 * Wraps one non-null message string under the JSON key message.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class GenericError (

    @Json(name = "message")
    val message: kotlin.String

)
