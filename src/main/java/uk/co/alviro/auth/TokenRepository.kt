package uk.co.alviro.auth

import android.content.Context

/**
 * The app's TokenStore, in private shared preferences. With storage turned off (the feature
 * toggle), the token lives only as long as this object.
 */
class TokenRepository(context: Context, private val storeToken: Boolean) : TokenStore {
    private val preferences = context.getSharedPreferences("auth_tokens", Context.MODE_PRIVATE)
    private var refreshToken: String? = null

    override fun saveRefreshToken(token: String?) {
        refreshToken = token
        if (storeToken) preferences.edit().putString(KEY_REFRESH_TOKEN, token).apply()
    }

    override fun getRefreshToken(): String? =
        refreshToken ?: if (storeToken) preferences.getString(KEY_REFRESH_TOKEN, null) else null

    private companion object {
        const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
