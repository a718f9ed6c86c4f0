package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A date as the API takes it (ISO, 2026-12-01) and as a screen shows it (Dec 2026). */
object DateUtils {
    private val display = DateTimeFormatter.ofPattern("MMM yyyy")

    fun toApiFormat(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

    fun toDisplayFormat(date: LocalDate): String = date.format(display)
}
