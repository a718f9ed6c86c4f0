package uk.co.alviro.creditcard.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Formats a typed amount for its field: two decimal places, "12.5" as "12.50". */
object InputFormatter {
    fun format(input: String): String = BigDecimal(input).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
