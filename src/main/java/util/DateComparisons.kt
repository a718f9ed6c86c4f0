package util

/**
 * Ordering of dates as the app keeps them: ISO strings ("2024-03-01") or other Comparable values,
 * with a missing value ordered before any present one.
 */
object DateComparisons {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    fun compareDates(a: String?, b: String?): Int = compareValues(a, b)
}
