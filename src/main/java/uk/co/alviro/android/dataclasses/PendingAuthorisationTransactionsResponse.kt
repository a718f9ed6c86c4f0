/*
 * Optional pending authorisation transaction, null when the JSON key is missing or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PendingAuthorisationTransactionsResponse(
  public val authorisationPendingTransaction: PendingTransaction?,
)
