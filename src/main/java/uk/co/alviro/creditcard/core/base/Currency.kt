package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal

/**
 * Immutable money and currency using an [Int] field to store
 * the amount in the lowest denomination of the currency.
 */
class Currency : Comparable<Currency> {

    /**
     * Lowest denomination of the currency
     */
    val pence: Int

    /**
     * Creates a [Currency] using a pence or a pound value and a currency unit.
     *
     * @param amount Value in the given units
     */
    constructor(amount: Int, units: CurrencyUnit) {
        // Int multiplication is unchecked, so pound amounts above Int.MAX_VALUE / 100 wrap around.
        pence = when(units) {
            CurrencyUnit.POUNDS -> amount * 100
            CurrencyUnit.PENCE -> amount
        }
    }

    /**
     * Creates a [Currency] using a [BigDecimal] and a currency unit.
     *
     * @param value [BigDecimal] Value in the given units
     */
    constructor(value: BigDecimal, units: CurrencyUnit) {
        pence = when(units) {
            // intValueExact throws ArithmeticException on any fraction of a penny or Int overflow,
            // e.g. 1.234 pounds is 123.4 pence and throws.
            CurrencyUnit.PENCE -> value.intValueExact()
            CurrencyUnit.POUNDS -> value
                .multiply(BigDecimal(100))
                .intValueExact()
        }
    }

    /**
     * Compares by pence only and returns -1, 0 or 1, e.g. 150p against 200p gives -1.
     */
    fun compareAmount(other: Currency): Int {
        val d1 = other.pence
        val d0 = pence

        return when {
            d1 < d0 -> 1
            d0 < d1 -> -1
            else -> 0
        }
    }

    /**
     * Convenience method for when one requires the amount in major units of the currency for use
     * in i.e. presentation to the user.
     *
     * @return BigDecimal amount of the currency in pounds
     */
    fun toPounds(): BigDecimal {
        // Goes through a double, e.g. 150 pence gives 1.5 and 100 pence gives 1.0.
        return BigDecimal.valueOf(this.pence / 100.0)
    }

    override fun compareTo(other: Currency): Int {
        return compareAmount(other)
    }

    /**
     * Equality and hashCode use pence alone, which keeps them consistent with compareTo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Currency

        if (pence != other.pence) return false

        return true
    }

    override fun hashCode(): Int {
        return pence
    }

    override fun toString(): String {
        return "Pence: ${pence}p"
    }
}
