package analytics

/** A button's name as analytics reports it. */
interface AnalyticsButtonName {
    fun str(): String
}
