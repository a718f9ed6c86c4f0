/*
 * Pins DateFormatter's rewriting of server dates into screen patterns, with a default pattern, a
 * given pattern, date-only input, and input that does not parse returned as it came. It also
 * checks DirectDebitCycleUseCase against a DateProvider fixed on Thursday 7 March 2024, so the
 * results do not depend on the day the test runs.
 */
package uk.co.alviro.creditcard.core

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.DateProvider
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycle
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase

class DateFormatterTest {

    @Test
    fun serverDatesAreRewrittenInTheScreensPatterns() {
        assertEquals("05 Mar 2024", DateFormatter.format("2024-03-05T10:15:00"))
        assertEquals("March", DateFormatter.format("2024-03-05T10:15:00", "MMMM"))
        assertEquals("05 Mar 2024", DateFormatter.format("2024-03-05"))
        assertEquals("2024-03-05", DateFormatter.convert("05/03/24", "dd/MM/yy", "yyyy-MM-dd"))
        // With both patterns given explicitly, an ISO timestamp with milliseconds and a literal Z
        // becomes 05/03/2024.
        assertEquals("05/03/2024", DateFormatter.formatDate("2024-03-05T10:15:00.000Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"))
        assertEquals("not a date", DateFormatter.format("not a date"))
        // compareDates is negative when the first date is earlier, here 4 March against 5 March.
        assertTrue(DateFormatter.compareDates("2024-03-04T00:00:00", "2024-03-05T00:00:00") < 0)
    }

    @Test
    fun theDirectDebitCycleDependsOnTheDayOfTheWeek() {
        val thursday = LocalDate.of(2024, 3, 7)
        val useCase = DirectDebitCycleUseCase(object : DateProvider {
            override fun today() = thursday
        })
        // From Thursday 7 March: the day before (6 March) gives NO_DD, Monday 11 March gives
        // OUT_OF_CYCLE and Tuesday 12 March gives IN_CYCLE.
        assertEquals(DirectDebitCycle.NO_DD, useCase.getDirectDebitCycle(thursday.minusDays(1)))
        assertEquals(DirectDebitCycle.OUT_OF_CYCLE, useCase.getDirectDebitCycle(thursday.plusDays(4)))
        assertEquals(DirectDebitCycle.IN_CYCLE, useCase.getDirectDebitCycle(thursday.plusDays(5)))
        // The flag decides NO_DD before the date is looked at: the same 20 March date is IN_CYCLE
        // with true and NO_DD with false.
        assertEquals(DirectDebitCycle.IN_CYCLE, useCase.getDirectDebitCycleFromString(true, "2024-03-20T00:00:00"))
        assertEquals(DirectDebitCycle.NO_DD, useCase.getDirectDebitCycleFromString(false, "2024-03-20T00:00:00"))
    }
}
