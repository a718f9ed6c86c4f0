package acquisitionstate

/** No card application runs inside this app, so none is ever ready to resume. */
class AcquisitionStateProviderImpl : AcquisitionStateProvider {
    override fun isReady(): Boolean = false
}
