/*
 * Builds a GraphQLReply either from a thrown failure or from an Apollo response.
 */
package uk.co.alviro.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * Turns Apollo's answers, and failures, into GraphQLReply.
 */
object ErrorResponseFactory {
    /**
     * A failure reply carries no data, only the throwable.
     */
    fun create(throwable: Throwable): GraphQLReply = GraphQLReply(data = null, throwable = throwable)

    /**
     * Keeps the data as it is and maps each error to its message and its extensions' "code" as
     * text. A null error list gives an empty one.
     */
    fun <D : Operation.Data> fromResponse(response: ApolloResponse<D>): GraphQLReply = GraphQLReply(
        data = response.data,
        errors = response.errors.orEmpty().map { GraphQLError(it.message, it.extensions?.get("code")?.toString()) }
    )
}
