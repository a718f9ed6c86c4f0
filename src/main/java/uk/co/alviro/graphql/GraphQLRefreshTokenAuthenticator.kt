package uk.co.alviro.graphql

import okhttp3.Request
import okhttp3.Response
import uk.co.alviro.auth.AuthToken

private suspend fun authenticateRequest(
    response: Response,
    authenticator: GraphQLRefreshTokenAuthenticator
): Request? {
    // Requests sent without an Authorization header are never retried.
    val authorization = response.request.header("Authorization") ?: return null
    val tokenString = authorization.replace("Bearer ", "")
    // A token that is still valid means refreshing won't help, so null returns with no retry.
    if (AuthToken(tokenString).isValidFor(30)) return null
    authenticator.tokenRefreshHandler.refresh()
    return response
        .request
        .newBuilder()
        .addHeader("Authorization", "Bearer ${authenticator.tokenContainer.token.value}")
        .build()
}
