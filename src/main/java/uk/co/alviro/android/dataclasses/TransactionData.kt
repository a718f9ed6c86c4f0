/*
 * Carries a single success flag, converted by TransactionDataJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransactionData constructor(
    val isSuccessful: Boolean
)
