package graphql.impl

import okhttp3.Headers
import okhttp3.OkHttpClient
import permission.PermissionsProvider
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRefreshHandler
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.graphql.GraphQLRefreshTokenAuthenticator
import uk.co.alviro.graphql.interceptors.GraphQLAuthorisationInterceptor
import uk.co.alviro.graphql.interceptors.HeadersInterceptor

/**
 * The app's GraphQL client at baseUrl: each call carries the given headers and the current access
 * token, refreshed first when it is about to expire, and a 401 is retried once after a refresh.
 * configure builds a new client for another server or header set.
 */
class GraphQLClientProviderImpl(
    baseUrl: String,
    headers: Headers,
    private val tokenContainer: TokenContainer,
    private val tokenRefreshHandler: TokenRefreshHandler,
    private val errorHandler: GlobalFailureHandler,
    private val permissionsProvider: PermissionsProvider
) : GraphQLClientProvider {
    @Volatile
    private var client: GraphQLClient = build(baseUrl, headers)

    private fun build(baseUrl: String, headers: Headers): GraphQLClient {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(HeadersInterceptor(headers))
            .addInterceptor(GraphQLAuthorisationInterceptor(tokenContainer, tokenRefreshHandler))
            .authenticator(GraphQLRefreshTokenAuthenticator(tokenContainer, tokenRefreshHandler))
            .build()
        return GraphQLClient(ClientConfiguration(baseUrl, httpClient), errorHandler)
    }

    override fun getClient(): GraphQLClient = client

    override fun configure(baseUrl: String, headers: Headers) {
        client = build(baseUrl, headers)
    }
}
