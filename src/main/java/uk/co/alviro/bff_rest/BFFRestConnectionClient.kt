/*
 * Sends the attachment, statement, integrity and feature calls through one BFFRestAPIClient, whose
 * interceptor stamps headers on every request. State set by addHeaders stays in use until
 * clearSession drops it. Without that state, the mobile API session supplies the authorization.
 * The integrity nonce is made on the device, not fetched.
 */
package uk.co.alviro.bff_rest

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import okhttp3.Interceptor
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData
import uk.co.alviro.creditcard.core.utils.getAndroidId

/**
 * The BFF REST client at apiUrl (ending in "/"). Calls are signed with the mobile API session of
 * mapiClient, or with the authorization given to addHeaders; every call carries the app's X-App
 * headers, any headers given to addHeaders and the testing headers of overrideMap.
 */
class BFFRestConnectionClient(
    apiUrl: String,
    private val context: Context,
    private val brand: String,
    private val versionName: String,
    private val versionCode: Int,
    private val tenant: String,
    private val mapiClient: ConnectionClient2,
    private val overrideMap: Map<String, String>?
) : BffRestApi {
    /**
     * Replaced whole by addHeaders and emptied by clearSession; volatile so the interceptor,
     * running on OkHttp's threads, reads the latest map for each request.
     */
    @Volatile
    private var extraHeaders: Map<String, String> = emptyMap()

    /**
     * Null until addHeaders sets it and again after clearSession, which makes token() fall back to
     * mapiClient.
     */
    @Volatile
    private var authorization: String? = null

    /**
     * The five X-App headers go first, then extraHeaders, then overrideMap. header() replaces a
     * value of the same name, so later sources win: an X-App-Tenant entry in overrideMap replaces
     * the tenant argument.
     */
    private val headers = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply {
            header("X-App-Brand", brand)
            header("X-App-Platform", "Android")
            header("X-App-Version", versionName)
            header("X-App-Build", versionCode.toString())
            header("X-App-Tenant", tenant)
            extraHeaders.forEach { (name, value) -> header(name, value) }
            overrideMap?.forEach { (name, value) -> header(name, value) }
        }.build())
    }

    /**
     * Built once over this interceptor; because the interceptor reads the fields on each request,
     * later addHeaders calls take effect without rebuilding the client.
     */
    private val client = BFFRestAPIClient(BffClientFactory.createApi(apiUrl, listOf(headers)))

    /**
     * The authorization from addHeaders takes precedence; before any addHeaders call, or after
     * clearSession, the mobile API session's header is used.
     */
    private fun token(): String = authorization ?: mapiClient.authorizationHeader()

    override suspend fun fetchAuthToken(attachmentId: String): APIResponse =
        client.getDocumentAttachment(token(), attachmentId)

    override fun addHeaders(headers: Map<String, String>, authorization: String) {
        extraHeaders = headers
        this.authorization = authorization
    }

    override suspend fun refreshAuthToken(statementDate: String): APIResponse =
        client.getDocumentAttachmentForStatements(token(), statementDate)

    override suspend fun fetchIntegrityNonce(): String {
        // No network call: 24 random bytes encode to a 32-character URL-safe Base64 string, with
        // no padding or line breaks.
        val bytes = ByteArray(24).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    override suspend fun verifyIntegrity(integrityRequestData: IntegrityRequestData): APIResponse =
        client.getAppIntegrity(integrityRequestData, token())

    override suspend fun getFeatures(): APIResponse =
        client.getFeatures(versionName, brand, "Android", context.contentResolver.getAndroidId(), tenant, null)

    /**
     * Undoes addHeaders only; the X-App and overrideMap headers are still sent.
     */
    override fun clearSession() {
        authorization = null
        extraHeaders = emptyMap()
    }
}
