/*
 * Answers authentication failures by refreshing the stored session and retrying the request once
 * with the new access token. It returns null, so OkHttp hands the failed response to the caller,
 * when there is no stored session, when the refresh fails or throws, or when any of the three
 * token headers is missing.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import java.net.HttpURLConnection
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import sessions.SessionRepository
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.sessionrepository.Session

class SessionAuthenticator(private val sessionRepository: SessionRepository, private val deviceDetails: DeviceDetails, private val refreshClient: RefreshClient) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request?
    {
        // priorResponse is null only for a call's first response, so a retried request that fails
        // again is given up, which prevents refresh loops.
        return if (response.priorResponse == null && (response.code == HttpURLConnection.HTTP_UNAUTHORIZED || response.code == HttpURLConnection.HTTP_FORBIDDEN))
            retryWithRefreshedToken(response)
        else
            null
    }

    private fun retryWithRefreshedToken(response: Response): Request?
    {
        val originalRequest = response.request
        val session : Session = sessionRepository.session ?: return null

        try {
            val tokenRefreshResponse = refreshClient.refreshToken(deviceDetails.deviceId, deviceDetails.deviceModel, session)
            if (tokenRefreshResponse.isSuccessful)
            {
                val accessToken = tokenRefreshResponse.getHeader("X-Auth-Token") ?: return null
                val refreshToken = tokenRefreshResponse.getHeader("X-Refresh-Token") ?: return null
                // A missing header aborts without saving anything. A non-numeric expiry makes
                // toInt() throw, and the catch turns that into null.
                val expiresIn = tokenRefreshResponse.getHeader("X-Auth-Token-Expires-In") ?: return null

                val session = Session(accessToken, "Bearer", expiresIn.toInt(), refreshToken)
                session.initialise()
                sessionRepository.saveSession(session)
            }
            else
                return null
        } catch (e: Exception) {
            return null
        }

        return sessionRepository.getSession()?.getAccessToken()?.let {
            // header() replaces the old Authorization value instead of adding a second one.
            originalRequest.newBuilder().header("Authorization", "Bearer $it",).build()
        }
    }
}
