/*
 * Moshi model of four retailer strings, all optional, so any missing key leaves that field null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * avgTransactionValue and retailerSize are kept as strings, so nothing here parses them into
 * numbers.
 */
data class RetailerData(

    @Json(name = "retailerName")
    val retailerName: String? = null,

    @Json(name = "logoImage")
    val logoImage: String? = null,

    @Json(name = "retailerSize")
    val retailerSize: String? = null,

    @Json(name = "avgTransactionValue")
    val avgTransactionValue: String? = null

)
