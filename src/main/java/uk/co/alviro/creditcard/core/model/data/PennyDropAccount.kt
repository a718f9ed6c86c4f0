package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

/**
 * The bank account a penny-drop check names, in the shape its adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class PennyDropAccount(
    val accountNumber: String,
    val sortCode: String
)
