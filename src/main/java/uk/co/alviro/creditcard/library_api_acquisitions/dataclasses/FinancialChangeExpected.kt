/*
 * Three expected directions of change; toString returns a sentence addressed to the reader instead
 * of the constant name.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class FinancialChangeExpected {
    YES_UP,
    NO,
    YES_DOWN,
    ;

    override fun toString(): String = when (this) {
        YES_UP -> "You expect this to improve"
        NO -> "You expect this to stay the same"
        YES_DOWN -> "You expect this to get worse"
    }
}
