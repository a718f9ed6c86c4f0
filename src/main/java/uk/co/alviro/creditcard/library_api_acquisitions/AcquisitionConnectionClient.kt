/*
 * Holds the applicant's session in memory and links it to the HTTP stack. saveSession keeps the
 * session and copies its access token into tokenContainer and its refresh token into tokenStore.
 * The api gets a SessionAuthenticator that receives this client twice plus a device snapshot, and
 * refreshToken is the blocking call that fetches fresh tokens.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import java.util.UUID
import okhttp3.Interceptor
import sessions.SessionRepository
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AuthToken
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.ObjectDumper
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenStore
import uk.co.alviro.auth.sessionrepository.Session
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RefreshAcquisitionTokenRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RefreshAcquisitionTokenResponse

/**
 * The acquisitions API client at baseUrl (ending in "/"). It keeps the applicant's session and,
 * through SessionAuthenticator, renews it when the server answers 401 or 403. overrideMap holds
 * extra headers sent with every call.
 */
class AcquisitionConnectionClient(
    private val context: Context,
    baseUrl: String,
    private val brand: String,
    private val versionName: String,
    private val versionCode: Int,
    overrideMap: Map<String, String>?,
    private val tokenStore: TokenStore,
    private val tokenContainer: TokenContainer
) : AcquisitionConnectionClient2, RefreshClient, SessionRepository, ApiResponseBuilder {

    /**
     * Volatile so a session saved on one thread is seen at once by reads on another.
     */
    @Volatile
    private var session: Session? = null

    /**
     * A getter, so each read builds a fresh DeviceDetails; a missing ANDROID_ID becomes "unknown",
     * and the screen size comes from the system display metrics.
     */
    private val deviceDetails: DeviceDetails
        get() = DeviceDetails(
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown",
            hardwareId = Build.HARDWARE,
            osVariant = "Android",
            osVersion = Build.VERSION.RELEASE,
            appVersionName = versionName,
            appVersionCode = versionCode.toString(),
            deviceModel = Build.MODEL,
            display = Build.DISPLAY,
            brand = brand,
            screenWidth = Resources.getSystem().displayMetrics.widthPixels,
            screenHeight = Resources.getSystem().displayMetrics.heightPixels
        )

    /**
     * OkHttp's header() replaces a same-named value and the overrides run last, so an overrideMap
     * entry "X-App-Version" to "9.9" wins over versionName.
     */
    private val headers = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply {
            header("X-App-Brand", brand)
            header("X-App-Platform", "Android")
            header("X-App-Version", versionName)
            overrideMap?.forEach { (name, value) -> header(name, value) }
        }.build())
    }

    /**
     * Declared after headers because property initialisers run in order; deviceDetails is read
     * once here, so the authenticator keeps that snapshot.
     */
    private val api = ApiClientFactory.createApi(baseUrl, SessionAuthenticator(this, deviceDetails, this), listOf(headers))

    override fun getSession(): Session? = session

    override fun saveSession(session: Session) {
        this.session = session
        tokenContainer.token = AuthToken(session.getAccessToken())
        tokenStore.saveRefreshToken(session.getRefreshToken())
    }

    /**
     * Drops only the in-memory session; tokenContainer and tokenStore keep what saveSession last
     * wrote.
     */
    override fun clearSession() {
        session = null
    }

    /**
     * Blocks on execute(); a missing refresh token is sent as an empty string, and each call sends
     * a new random UUID.
     */
    override fun refreshToken(deviceId: String, deviceModel: String, session: Session): APIResponse {
        val request = RefreshAcquisitionTokenRequest(deviceId, deviceModel, session.getRefreshToken() ?: "")
        val response = api.refreshToken(session.authorizationHeader(), UUID.randomUUID().toString(), ObjectDumper.dump(request)).execute()
        return parseResponse(response, RefreshAcquisitionTokenResponse::class.java, false)
    }
}
