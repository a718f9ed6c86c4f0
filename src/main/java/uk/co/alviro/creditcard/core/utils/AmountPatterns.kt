package uk.co.alviro.creditcard.core.utils

import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

/** The forms an amount that the user types may take: pounds with at most two decimals. */
object AmountPatterns {
    private val complete = Regex("^\\d+(\\.\\d{1,2})?$")
    private val partial = Regex("^\\d*(\\.\\d{0,2})?$")

    fun zero(): Money = zeroMoney()

    /** A whole amount, e.g. "12" or "12.5"; not "12." nor "12.345". */
    fun amountPattern(): Regex = complete

    fun amountRegex(): Regex = complete

    /** What may stand in the field while typing, e.g. "", "12." or ".5". */
    fun amountInputRegex(): Regex = partial
}

fun zero(): Money = zeroMoney()

fun zeroMoney(): Money = Money(0, CurrencyUnit.PENCE)
