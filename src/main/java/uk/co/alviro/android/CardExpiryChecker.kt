package uk.co.alviro.android

import java.util.Calendar

/**
 * Tells whether a card's "MM/YY" expiry date has passed: a card is valid to the end of its expiry
 * month. A date in another form counts as not expired.
 */
object CardExpiryChecker {
    fun isExpired(expiryDate: String, now: Calendar = Calendar.getInstance()): Boolean {
        val parts = expiryDate.split("/")
        val month = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return false
        val year = parts.getOrNull(1)?.trim()?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return false
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return year < currentYear || (year == currentYear && month < currentMonth)
    }
}
