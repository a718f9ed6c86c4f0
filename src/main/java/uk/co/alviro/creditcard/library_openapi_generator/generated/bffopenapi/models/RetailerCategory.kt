/*
 * Category model: the JSON _id is required, while missing title or description default to null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RetailerCategory(

    @Json(name = "_id")
    val id: String,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null

)
