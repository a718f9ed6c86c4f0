package acquisitionstate

/** Whether a card application (acquisition) has reached the point where the app can resume it. */
interface AcquisitionStateProvider {
    fun isReady(): Boolean
}
