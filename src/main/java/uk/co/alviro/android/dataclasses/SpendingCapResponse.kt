/*
 * Holds one integer cap amount; Moshi generates its JSON adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingCapResponse(val capAmount: Int)
