/*
 * Tells Currency constructors how to read an amount: PENCE as given, POUNDS multiplied by 100.
 */
package uk.co.alviro.creditcard.core.base

enum class CurrencyUnit {
    PENCE,
    POUNDS
}
