package app.graphql.cardname.input

import app.graphql.MutationType
import com.apollographql.apollo3.api.ObjectType
import uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey

/** The updateCardEmbossedName input: the card, the chosen name option and whether the title is shown. */
data class CardOptionsInput(
    val cardNumber: String,
    val option: OptionInput,
    val showTitle: Boolean,
)

/** The chosen name option: its key and the name it gives. */
data class OptionInput(
    val id: NameOptionKey,
    val name: String,
)

/** The type the mutation's data is read from. */
object UpdateCardEmbossedNameInputFields {
    fun type(): ObjectType = MutationType.type
}
