package analytics

/** The install and onboarding attribution that the app reports to its attribution service. */
interface AttributionTracker {
    fun track()
}
