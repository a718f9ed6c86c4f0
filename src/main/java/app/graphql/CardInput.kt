/*
 * Carries a card number with a freeze flag, and compares by value as a data class.
 */
package app.graphql

data class CardInput(val freeze: Boolean, val cardNumber: String)
