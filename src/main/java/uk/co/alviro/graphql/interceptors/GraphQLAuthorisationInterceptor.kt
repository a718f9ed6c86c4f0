/*
 * Adds a bearer Authorization header to every outgoing request. The token is refreshed first when
 * it fails isValidFor(30), and the OkHttp thread blocks while that runs.
 */
package uk.co.alviro.graphql.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRefreshHandler

internal class GraphQLAuthorisationInterceptor(
    private val tokenContainer: TokenContainer,
    private val tokenRefreshHandler: TokenRefreshHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            if (!tokenContainer.token.isValidFor(30)) tokenRefreshHandler.refresh()
            // The token is read again after the possible refresh, so the header carries the new
            // token, not the one that was checked.
            val token = tokenContainer.token
            val newRequest = chain
                .request()
                .newBuilder()
                .apply {
                    addHeader("Authorization", "Bearer ${token.value}")
                }
                .build()
            chain.proceed(newRequest)
        }
    }
}
