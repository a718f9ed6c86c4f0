package uk.co.alviro.creditcard.library_api_acquisitions

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.sessionrepository.Session

/**
 * Gets new tokens for a session, blocking the calling thread (it runs inside OkHttp's
 * authenticator). The new tokens come back in the response headers.
 */
interface RefreshClient {
    fun refreshToken(deviceId: String, deviceModel: String, session: Session): APIResponse
}
