package uk.co.alviro.creditcard.core.utils

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * This server date read in [pattern] (a date without its time reads as the start of its day), or
 * null when it cannot be read.
 */
fun String.parseDate(pattern: String): Date? = try {
    Date.from(DateFormatter.parseDate(this, pattern).atStartOfDay(ZoneId.systemDefault()).toInstant())
} catch (e: RuntimeException) {
    null
}

/** A server date ("yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd"); one that is missing or unreadable is the epoch. */
fun parseDateOrDefault(date: String?): Date = date?.parseDate(DateFormatter.SERVER_DATE_FORMAT) ?: Date(0)

fun Date.formatDate(pattern: String): String = DateFormatter.formatDate(toLocalDate(), pattern)

/**
 * Compares two dates by calendar day: 0 on the same day, 1 when [first] is the day before
 * [second], -1 when it is earlier still, and 2 when it is later.
 */
fun compareDates(first: Date, second: Date): Int {
    val days = ChronoUnit.DAYS.between(first.toLocalDate(), second.toLocalDate())
    return when {
        days == 0L -> 0
        days == 1L -> 1
        days > 1L -> -1
        else -> 2
    }
}

private fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
