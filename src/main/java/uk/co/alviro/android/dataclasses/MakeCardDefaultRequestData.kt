/*
 * Request body carrying the single token string used to make a card the default.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeCardDefaultRequestData(
    val token: String)
