/*
 * Wraps a list of Transaction records under the single JSON key "list".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsList(val list: List<Transaction>)
