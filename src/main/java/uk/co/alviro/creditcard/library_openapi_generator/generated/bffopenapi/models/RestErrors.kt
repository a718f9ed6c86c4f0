/*
 * One error entry; type and message each become null when their key is absent.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RestErrors(

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "message")
    val message: String? = null
)
