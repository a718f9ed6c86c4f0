/*
 * Holds a required bank account number and sort code as strings, marked for a Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDirectDebitData(
    val bankAccountNumber: String,
    val sortCode: String
)
