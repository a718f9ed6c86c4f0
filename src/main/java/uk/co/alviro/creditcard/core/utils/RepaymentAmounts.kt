package uk.co.alviro.creditcard.core.utils

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofPence

/** [amount] less [deducted], in pence; a missing amount counts as nothing and the result may fall below zero. */
fun minusWithoutInterestChecks(amount: Money?, deducted: Money): Money = ofPence((amount?.pence ?: 0) - deducted.pence)

/** The amount in pounds to two decimals, without grouping, e.g. 1234.567 gives "1234.57". */
fun formatAmount(amount: Double): String = String.format(Locale.UK, "%.2f", amount)

/** A server date (DateFormatter's server form, or a bare day) at the start of its day in the UK; null when it cannot be read. */
fun String.toZonedDateTime(): ZonedDateTime? = try {
    DateFormatter.parseDate(this).atStartOfDay(ZoneId.of("Europe/London"))
} catch (e: Exception) {
    null
}
