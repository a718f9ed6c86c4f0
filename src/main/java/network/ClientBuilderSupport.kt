package network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * Has an Apollo client send its calls through a given OkHttp client.
 */
object ClientBuilderSupport {
    fun withHttpClient(builder: ApolloClient.Builder, httpClient: OkHttpClient): ApolloClient.Builder =
        builder.okHttpClient(httpClient)
}
