package uk.co.alviro.graphql

import okhttp3.OkHttpClient

/**
 * Where a GraphQL client sends its calls, and the OkHttp client (headers, auth) it sends them with.
 */
data class ClientConfiguration(
    val serverUrl: String,
    val httpClient: OkHttpClient
)
