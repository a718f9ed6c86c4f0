package uk.co.alviro.graphql

import okhttp3.Headers

/**
 * Hands out the app's GraphQL client; configure points it at another server and header set.
 */
interface GraphQLClientProvider {
    fun getClient(): GraphQLClient

    fun get(): GraphQLClient = getClient()

    fun provideClient(): GraphQLClient = getClient()

    fun configure(baseUrl: String, headers: Headers)
}
