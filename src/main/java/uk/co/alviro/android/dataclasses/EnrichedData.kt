/*
 * Holds optional card number, merchant and receipt details, each defaulting to null, in a
 * Serializable value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EnrichedData(
    val cardNumber: String? = null,
    val merchant: Merchant? = null,
    val receipt: Receipt? = null
) : Serializable
