package uk.co.alviro.creditcard.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Writes amounts as plain numbers (no sign, no grouping) or, from minor units, in their currency. */
object AmountFormatter {

    /** [amount] with exactly [decimals] decimals, e.g. 0.254 gives "0.25". */
    fun format(amount: Double, decimals: Int = 2): String = String.format(Locale.UK, "%.${decimals}f", amount)

    /** [minorUnits] of [currencyCode] (ISO 4217) in that currency, e.g. 1250 "GBP" gives "£12.50". */
    fun format(minorUnits: Int, currencyCode: String, locale: Locale = Locale.UK): String {
        val currency = Currency.getInstance(currencyCode)
        val format = NumberFormat.getCurrencyInstance(locale).apply { this.currency = currency }
        return format.format(minorUnits.toBigDecimal().movePointLeft(currency.defaultFractionDigits))
    }

    /** [amount] at the number of decimals that [currencyCode] (ISO 4217) uses, e.g. 12.5 "GBP" gives 12.50. */
    fun scaleToCurrency(amount: BigDecimal, currencyCode: String): BigDecimal =
        amount.setScale(Currency.getInstance(currencyCode).defaultFractionDigits, RoundingMode.HALF_UP)
}

/** [value] as an amount of money: rounded to whole pennies, e.g. 12.345 gives 12.35. */
fun toAmount(value: Double): Double = value.toBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
