/*
 * Holds an offer's texts, image, widget size, actions and optional expiry, with a Moshi-generated
 * JSON adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offer(
    val id: String,
    val title: String,
    val shortText: String,
    val longText: String,
    val image: Any,
    val widgetSize: String,
    val actionData: List<ActionData>,
    val expires: String?
)
