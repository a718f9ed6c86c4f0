/*
 * Holds two pay destinations, each named after a matching Action entry.
 */
package uk.co.alviro.creditcard.ui.main.pay

enum class Destination {
    PAY_ONLINE,
    PAY_BY_CARD
}
