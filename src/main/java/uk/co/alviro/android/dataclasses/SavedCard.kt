/*
 * Holds a saved card read from JSON, where only isNewCardNotSavedYet may be null, and hands expiry
 * checks on the raw expiryDate string to CardExpiryChecker.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.CardExpiryChecker

@JsonClass(generateAdapter = true)
data class SavedCard(
    val token: String,
    val lastFourDigits: String,
    val default: Boolean,
    val scheme: String,
    val expiryDate: String,
    val isNewCardNotSavedYet: Boolean?
) {
    fun hasCardExpired() = CardExpiryChecker.isExpired(expiryDate)
}
