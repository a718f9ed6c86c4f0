/*
 * Holds the card's CVV as a string, so leading zeros survive.
 */
package uk.co.alviro.android.dataclasses

data class CVVData(
    val cvv: String
)
