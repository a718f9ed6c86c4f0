package uk.co.alviro.creditcard.interest_relief.repository

import app.torrotra.operation.TorroTraOptInMutation
import app.torrotra.operation.TorroTraStatusQuery
import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.graphql.GraphQLReply

/** The account's interest relief offer over GraphQL: its status, and the opt-in. */
class TorroTraRepository(private val graphQLClientProvider: GraphQLClientProvider) {

    private fun GraphQLReply.checked(): GraphQLReply {
        throwable?.let { throw it }
        errors.firstOrNull()?.let { throw IllegalStateException(it.message) }
        return this
    }

    /** A status the app does not know, or none, reads as UNKNOWN. */
    suspend fun getStatus(): TorroTraStatus {
        val data = graphQLClientProvider.getClient().query(TorroTraStatusQuery()).checked().data as TorroTraStatusQuery.Response?
        val name = data?.account?.torroTraStatus?.name
        return TorroTraStatus.values().firstOrNull { it.name == name } ?: TorroTraStatus.UNKNOWN
    }

    suspend fun optIn(): Boolean {
        val data = graphQLClientProvider.getClient().mutate(TorroTraOptInMutation()).checked().data as TorroTraOptInMutation.Data?
        return data?.torroTraOptIn?.optedIn == true
    }
}
