package uk.co.alviro.creditcard.core.utils

import java.time.LocalDate

/** Gives today's date; the use cases take it from here so that a test can fix the day. */
interface DateProvider {
    fun today(): LocalDate
}

class DateProviderImpl : DateProvider {
    override fun today(): LocalDate = LocalDate.now()
}
