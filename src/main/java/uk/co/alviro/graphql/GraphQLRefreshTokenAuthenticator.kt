/*
 * Supplies an OkHttp authenticator that refreshes the bearer token and rebuilds the rejected
 * request with the token the container now holds. OkHttp calls authenticate synchronously, so it
 * blocks on the suspending helper.
 */
package uk.co.alviro.graphql

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import uk.co.alviro.auth.AuthToken
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRefreshHandler

private suspend fun authenticateRequest(
    response: Response,
    authenticator: GraphQLRefreshTokenAuthenticator
): Request? {
    val authorization = response.request.header("Authorization") ?: return null
    val tokenString = authorization.replace("Bearer ", "")
    // Returning null makes OkHttp give up and hand back the failed response. That happens when no
    // Authorization header was sent, or when the sent token still passes isValidFor(30), so no
    // refresh is tried.
    if (AuthToken(tokenString).isValidFor(30)) return null
    authenticator.tokenRefreshHandler.refresh()
    return response
        .request
        .newBuilder()
        .header("Authorization", "Bearer ${authenticator.tokenContainer.token.value}")
        .build()
}

/**
 * Retries a GraphQL call that came back 401 once the token has been refreshed.
 */
class GraphQLRefreshTokenAuthenticator(
    val tokenContainer: TokenContainer,
    val tokenRefreshHandler: TokenRefreshHandler
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? =
        runBlocking { authenticateRequest(response, this@GraphQLRefreshTokenAuthenticator) }
}
