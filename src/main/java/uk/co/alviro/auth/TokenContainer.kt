package uk.co.alviro.auth

/**
 * Holds the current access token, shared by the REST and GraphQL clients.
 */
class TokenContainer {
    @Volatile
    var token: AuthToken = AuthToken("")
}
