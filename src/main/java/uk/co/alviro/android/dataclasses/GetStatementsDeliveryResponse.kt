/*
 * Holds a statements delivery reply whose data payload stays untyped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStatementsDeliveryResponse(
    val status: String,
    override val data: Any
) : InitialResponse
