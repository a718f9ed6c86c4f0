/*
 * One retailer entry in the retailer list, decoded by Moshi through the @Json key names and
 * nesting image and category models.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Non-null fields without defaults must appear in the JSON, while the optional flags, background
 * and categories default to null, so a null featured or newRetailer differs from false.
 */
data class RetailerResponseResult(

    @Json(name = "businessName")
    val businessName: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "logo")
    val logo: SanityCMSImageResponse,

    @Json(name = "name")
    val name: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "background")
    val background: SanityCMSImageResponse? = null,

    @Json(name = "featured")
    val featured: Boolean? = null,

    @Json(name = "newRetailer")
    val newRetailer: Boolean? = null,

    @Json(name = "category")
    val category: RetailerCategory? = null,

    @Json(name = "categorySecondary")
    val categorySecondary: RetailerCategory? = null,

    @Json(name = "categoryTertiary")
    val categoryTertiary: RetailerCategory? = null

)
