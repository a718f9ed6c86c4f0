/*
 * Error body with a required status and a required list of type and message entries.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RestErrorResponse(

    @Json(name = "status")
    val status: String,

    @Json(name = "errors")
    val errors: List<RestErrors>
)
