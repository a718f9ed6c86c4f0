package uk.co.alviro.auth.sessionrepository

/**
 * An OAuth token set as the API hands it out. initialise() stamps when it expires, counted from
 * the moment it is called; a token that was never initialised counts as expired.
 */
class Session(
    private val accessToken: String,
    private val tokenType: String,
    private val expiresIn: Int,
    private val refreshToken: String?
) {
    @Transient
    private var expiresAtMillis: Long = 0L

    fun initialise() {
        expiresAtMillis = System.currentTimeMillis() + expiresIn * 1000L
    }

    fun getAccessToken(): String = accessToken

    fun getRefreshToken(): String? = refreshToken

    fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAtMillis

    fun authorizationHeader(): String = "$tokenType $accessToken"
}
