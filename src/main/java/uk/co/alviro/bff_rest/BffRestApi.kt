package uk.co.alviro.bff_rest

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData

/**
 * The BFF calls made outside the application journey: attachments, the integrity check and the
 * headers sent with each call.
 */
interface BffRestApi {
    suspend fun fetchAuthToken(attachmentId: String): APIResponse

    fun addHeaders(headers: Map<String, String>, authorization: String)

    suspend fun refreshAuthToken(statementDate: String): APIResponse

    suspend fun fetchIntegrityNonce(): String

    suspend fun verifyIntegrity(integrityRequestData: IntegrityRequestData): APIResponse

    fun clearSession()

    /** The app's feature toggles, as the BFF serves them to this device. */
    suspend fun getFeatures(): APIResponse
}
