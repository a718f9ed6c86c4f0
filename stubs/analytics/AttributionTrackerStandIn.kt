package analytics

/**
 * Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, which is not rebuilt here): it counts the
 * attribution events the app reports and sends nothing.
 */
class AttributionTrackerStandIn : AttributionTracker {
    var tracked: Int = 0
        private set

    override fun track() {
        tracked++
    }
}
