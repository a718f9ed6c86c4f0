package uk.co.alviro.creditcard.core.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Reads the dates that the servers send ("yyyy-MM-dd'T'HH:mm:ss" unless a caller names another
 * form) and writes them in the patterns the screens show, in UK English.
 */
object DateFormatter {

    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DISPLAY_DATE_FORMAT = "dd MMM yyyy"
    private const val REQUEST_DATE_FORMAT = "yyyy-MM-dd"

    private fun formatter(pattern: String) = DateTimeFormatter.ofPattern(pattern, Locale.UK)

    /**
     * Reads [date] in [inputDateFmt] and writes it in [pattern]. A date without a time reads as
     * the start of its day; a date that cannot be read is returned as given.
     */
    fun format(date: String, pattern: String = DISPLAY_DATE_FORMAT, inputDateFmt: String = SERVER_DATE_FORMAT): String =
        parseDateTime(date, inputDateFmt)?.format(formatter(pattern)) ?: date

    fun formatDate(date: String, pattern: String = DISPLAY_DATE_FORMAT): String = format(date, pattern)

    fun formatDate(date: String, inputDateFormat: String, outputDateFormat: String): String =
        format(date, outputDateFormat, inputDateFormat)

    fun formatDate(date: LocalDate, pattern: String = DISPLAY_DATE_FORMAT): String = date.format(formatter(pattern))

    fun formatMonth(date: String, pattern: String): String = format(date, pattern)

    fun formatTransactionDate(date: String, pattern: String): String = format(date, pattern)

    fun convert(date: String, inputFormat: String, outputFormat: String): String = format(date, outputFormat, inputFormat)

    /** The day of [date] read in [pattern]; throws DateTimeParseException when it cannot be read. */
    fun parseDate(date: String, pattern: String = SERVER_DATE_FORMAT): LocalDate =
        parseDateTime(date, pattern)?.toLocalDate() ?: throw DateTimeParseException("Unreadable date", date, 0)

    /** A server date as the "yyyy-MM-dd" that requests carry. */
    fun toDataRequest(date: String): String = format(date, REQUEST_DATE_FORMAT)

    /** Compares two server dates by day: negative when [first] is before [second]. */
    fun compareDates(first: String, second: String): Int = parseDate(first).compareTo(parseDate(second))

    private fun parseDateTime(date: String, pattern: String): LocalDateTime? = try {
        LocalDateTime.parse(date, formatter(pattern))
    } catch (e: DateTimeParseException) {
        try {
            LocalDate.parse(date, formatter(pattern.substringBefore("'T'"))).atStartOfDay()
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
