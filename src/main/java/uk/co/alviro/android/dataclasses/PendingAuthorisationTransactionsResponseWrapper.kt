/*
 * Pairs a status string with the pending-transaction payload, and exposes that payload as the data
 * property that InitialResponse declares.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PendingAuthorisationTransactionsResponseWrapper(
  @Json(name = "status") public val status: String,
  @Json(name = "data") override val `data`: PendingAuthorisationTransactionsResponse,
) : InitialResponse
