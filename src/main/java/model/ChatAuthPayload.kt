package model

import android.util.Base64
import java.security.SecureRandom

/**
 * What the app's server needs to issue a chat auth code: the chat client and a fresh PKCE code
 * verifier.
 */
data class ChatAuthPayload(private val clientId: String, private val codeVerifier: String) {
    fun clientId() = clientId

    fun codeVerifier() = codeVerifier

    companion object {
        fun newCodeVerifier(): String =
            Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
