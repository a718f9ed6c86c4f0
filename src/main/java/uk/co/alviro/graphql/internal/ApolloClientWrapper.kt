/*
 * Runs GraphQL queries and mutations through one Apollo client built from the configured server
 * URL and HTTP client. The client has an in-memory normalized cache capped at 4 MB, whose entries
 * expire after 60000 ms. Every response passes through ErrorResponseFactory.fromResponse.
 * Mutations use NetworkFirst, while queries take the caller's policy.
 */
package uk.co.alviro.graphql.internal

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import network.ClientBuilderSupport
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.ErrorResponseFactory

class ApolloClientWrapper(configuration: ClientConfiguration) {

    /**
     * 4MB (4 * 1024 * 1024) maximum size in bytes for the cache
     */
    private val cache = MemoryCacheFactory(
        4194304,
        60000L
    )

    /**
     * Property initializers run in declaration order, so cache must stay above this line or it is
     * still null when passed in.
     */
    private val client: ApolloClient = ClientBuilderSupport.withHttpClient(
        ApolloClient.Builder().serverUrl(configuration.serverUrl).normalizedCache(cache),
        configuration.httpClient
    ).build()

    suspend fun <D : Mutation.Data> mutate(m: Mutation<D>) =
        ErrorResponseFactory.fromResponse(
            client.mutation(m).fetchPolicy(FetchPolicy.NetworkFirst).execute()
        )


    suspend fun <D : Query.Data> query(
        q: Query<D>,
        fetchPolicy: FetchPolicy
    ) =
        ErrorResponseFactory.fromResponse(
            client.query(q).fetchPolicy(fetchPolicy).execute()
        )

    companion object {
        fun create(
            configuration: ClientConfiguration
        ): ApolloClientWrapper {
            return ApolloClientWrapper(configuration)
        }
    }
}
