/*
 * Sends a card-name change to the server as one GraphQL mutation. The selected option's key is
 * converted into the GraphQL enum by name, and the key in the reply is converted back the same
 * way.
 */
package uk.co.alviro.creditcard.feature_card_name_options.data.repository

import app.graphql.cardname.UpdateCardEmbossedNameMutation
import app.graphql.cardname.input.CardOptionsInput
import app.graphql.cardname.input.OptionInput
import cardname.CardNameRequest
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey as GraphNameOptionKey

/** Changes the name embossed on a card over GraphQL, and hands back the option the server took. */
class ObleZaRepositoryImpl(private val graphQLClientProvider: GraphQLClientProvider) : ObleZaRepository {

    override suspend fun updateCardName(cardNameRequest: CardNameRequest): Option {
        val option = cardNameRequest.selectedOption
        val input = CardOptionsInput(
            cardNameRequest.cardNumber,
            OptionInput(GraphNameOptionKey.values().firstOrNull { it.name == option.id.name } ?: GraphNameOptionKey.UNKNOWN__, option.name),
            cardNameRequest.includeTitle
        )
        val reply = graphQLClientProvider.getClient().mutate(UpdateCardEmbossedNameMutation(input))
        // Failures surface as GraphQLException, checked in this order: the reply's throwable, then
        // the first server error's message, then a missing result.
        reply.throwable?.let { throw GraphQLException(it) }
        reply.errors.firstOrNull()?.let { throw GraphQLException(IllegalStateException(it.message)) }
        val updated = (reply.data as UpdateCardEmbossedNameMutation.Data?)?.updateCardEmbossedName ?: throw GraphQLException()
        // The title is copied from the request, and a reply key with no matching constant becomes
        // UNKNOWN.
        return Option(NameOptionKey.values().firstOrNull { it.name == updated.id.name } ?: NameOptionKey.UNKNOWN, updated.name, option.title)
    }
}
