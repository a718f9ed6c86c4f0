/*
 * Sorts a payment due date into NO_DD, IN_CYCLE or OUT_OF_CYCLE, measured against today's date
 * from DateProvider. The string variant first checks whether a direct debit exists, then parses
 * the timestamp and delegates.
 */
package uk.co.alviro.creditcard.shared_usecases

import java.time.DayOfWeek.*
import java.time.LocalDate
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.DateProvider

/**
 * Calculates the Direct Debit cycle status
 * relative to the date provider's current date.
 */
class DirectDebitCycleUseCase(private val dateProvider:DateProvider) {
    fun getDirectDebitCycle(paymentDueDate: LocalDate): DirectDebitCycle {
        val fullDate = dateProvider.today()

        // The buffer grows late in the week. Thursday and Friday add 4 days, Saturday adds 3, and
        // every other day adds 2.
        val buffer = when (fullDate.dayOfWeek) {
            MONDAY, TUESDAY, WEDNESDAY, SUNDAY -> 2L
            THURSDAY, FRIDAY -> 4L
            SATURDAY -> 3L
        }

        val bufferDate = fullDate.plusDays(buffer)
        // The past-date check runs first. With today Thursday the 10th, the buffer date is the
        // 14th: a due date on the 15th is IN_CYCLE, and the 14th is OUT_OF_CYCLE.
        return when {
            paymentDueDate < fullDate -> DirectDebitCycle.NO_DD
            bufferDate < paymentDueDate -> DirectDebitCycle.IN_CYCLE
            else -> DirectDebitCycle.OUT_OF_CYCLE
        }
    }

    fun getDirectDebitCycleFromString(hasDirectDebit: Boolean, nextDebitDateString: String?): DirectDebitCycle {
        return if (!hasDirectDebit) {
            DirectDebitCycle.NO_DD
        } else {
            val date = nextDebitDateString?.let {
                DateFormatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss")
            } ?: LocalDate.of(1, 1, 1)
            getDirectDebitCycle(date)
        }
    }
}
