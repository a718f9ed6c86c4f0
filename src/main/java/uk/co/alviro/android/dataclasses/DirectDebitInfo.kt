/*
 * Holds one optional collection date that Moshi maps from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectDebitInfo(
    val collectionDate: String?
)
