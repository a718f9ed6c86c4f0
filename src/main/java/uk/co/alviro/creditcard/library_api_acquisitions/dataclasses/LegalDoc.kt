/*
 * Describes one legal document for Moshi's generated adapter: only documentID is renamed, to "ID",
 * and the other fields keep their property names in JSON.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalDoc(

    @Json(name = "ID")
    val documentID: String,

    val documentType: Int,

    val displayName: String,

    val url: String

)
