package analytics

/** A screen's name as analytics reports it. */
interface AnalyticsScreenName {
    fun str(): String
}
