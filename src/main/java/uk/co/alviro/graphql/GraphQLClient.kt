/*
 * Runs Apollo queries and mutations through a wrapper, making the call on the IO dispatcher and
 * passing the result to an optional callback on the Main dispatcher. Each reply is scanned for a
 * minimum-version error, which is turned into a failure. A failure becomes an error reply built by
 * ErrorResponseFactory. That reply goes to the callback first, the failure then goes to the global
 * handler, and the reply is also returned.
 */
package uk.co.alviro.graphql

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.alviro.graphql.internal.ApolloClientWrapper

class GraphQLClient(
    configuration: ClientConfiguration,
    private val globalFailureHandler: GlobalFailureHandler,
    private val apolloClientWrapper: ApolloClientWrapper =
        ApolloClientWrapper.create(configuration)
) {

    private fun checkForTombstone(reply: GraphQLReply) {
        // The match ignores case, and only the first matching error is thrown. Inside executeCall,
        // runCatching catches that throw.
        reply.errors?.firstOrNull { error ->
            error.message.contains("graphql.GraphQLException: Minimum version for android is:", true)
        }?.let {
            throw TombstoneFailure(it.message)
        }
    }

    // Any failure, a tombstone included, is passed to the callback as an error reply instead of being thrown.
    private suspend fun executeCall(
        callCode: suspend () -> GraphQLReply,
        code: (suspend (GraphQLReply) -> Unit)?
    ): GraphQLReply = withContext(Dispatchers.IO) {
        // A throw from the callback is not caught here; it reaches the caller.
        runCatching {
            val reply = callCode()
            checkForTombstone(reply)
            reply
        }.map { reply ->
            withContext(Dispatchers.Main) {
                code?.invoke(reply)
                reply
            }
        }.getOrElse {
            withContext(Dispatchers.Main) {
                val error = ErrorResponseFactory.create(it)
                code?.invoke(error)
                globalFailureHandler.handle(it)
                error
            }
        }
    }

    /**
     * NetworkFirst is the default fetch policy here; mutations take no fetch policy.
     */
    suspend fun query(
        query: Query<*>,
        code: (suspend (GraphQLReply) -> Unit)? = null,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst
    ): GraphQLReply = executeCall(callCode = { apolloClientWrapper.query(query, fetchPolicy) }, code)

    suspend fun mutate(
        mutation: Mutation<*>,
        code: (suspend (GraphQLReply) -> Unit)? = null
    ): GraphQLReply = executeCall(callCode = { apolloClientWrapper.mutate(mutation) }, code)

}
