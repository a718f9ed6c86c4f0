package uk.co.alviro.auth

/**
 * Keeps the refresh token between app runs.
 */
interface TokenStore {
    fun saveRefreshToken(token: String?)

    fun getRefreshToken(): String?
}
