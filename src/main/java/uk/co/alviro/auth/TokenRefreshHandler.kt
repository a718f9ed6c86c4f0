package uk.co.alviro.auth

/**
 * Gets a new access token into the TokenContainer.
 */
interface TokenRefreshHandler {
    suspend fun refresh()
}
