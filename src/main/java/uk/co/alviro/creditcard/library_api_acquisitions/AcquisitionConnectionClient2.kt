package uk.co.alviro.creditcard.library_api_acquisitions

/**
 * The acquisitions API client as the repositories hold it.
 */
interface AcquisitionConnectionClient2 {
    fun clearSession()
}
