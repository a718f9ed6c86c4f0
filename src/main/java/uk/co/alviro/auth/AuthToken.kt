package uk.co.alviro.auth

import android.util.Base64
import org.json.JSONObject

/**
 * A bearer token (a JWT). isValidFor(seconds) tells whether its "exp" claim lies at least that
 * many seconds ahead; an empty or unreadable token is never valid.
 */
class AuthToken(val value: String) {
    fun isValidFor(seconds: Int): Boolean {
        val expiry = runCatching {
            val payload = value.split(".")[1]
            JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))).getLong("exp")
        }.getOrNull() ?: return false
        return expiry * 1000L > System.currentTimeMillis() + seconds * 1000L
    }
}
