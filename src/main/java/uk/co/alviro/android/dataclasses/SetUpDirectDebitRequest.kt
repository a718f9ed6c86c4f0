/*
 * Wraps the direct debit details under a single key for the set-up request.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUpDirectDebitRequest(
    val setUpDirectDebitData: SetUpDirectDebitData
)
