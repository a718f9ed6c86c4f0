/*
 * Enumerates card types; the only constant declared is mastercard.
 */
package uk.co.alviro.creditcard.core

enum class CardType() {
    mastercard
}
