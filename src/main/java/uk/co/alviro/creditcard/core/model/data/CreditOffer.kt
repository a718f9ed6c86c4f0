/*
 * Immutable pair of a float APR and a down-sell flag.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class CreditOffer(
    val apr: Float,
    val isDownSell: Boolean
)
