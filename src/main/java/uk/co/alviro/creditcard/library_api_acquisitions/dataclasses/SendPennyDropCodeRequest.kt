/*
 * Moshi-serialised request body carrying a bank account number and sort code as strings.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SendPennyDropCodeRequest(
    val bankAccount: String,
    val sortCode: String,
)
