package state

/** Whether the servicing screens may be used now, and whether they may step back to the screen below. */
interface ServiceChecker {
    fun isServiceAvailable(): Boolean
    fun isBackNavigationEnabled(): Boolean
}
