/*
 * Describes one GraphQL mutation for the Apollo client that updates a card's embossed name. The
 * client sends the document() text or the fixed id(), and writes the variables through
 * UpdateCardEmbossedNameMutationSerializer. It then parses the response with the adapter from
 * UpdateCardEmbossedNameMutationSelections into Data. Equality and hashing use only input, so two
 * instances with equal input are interchangeable.
 */
package app.graphql.cardname

import app.graphql.cardname.input.CardOptionsInput
import app.graphql.cardname.input.UpdateCardEmbossedNameInputFields
import app.graphql.cardname.response.UpdateCardEmbossedNameResponseFields
import app.graphql.cardname.selections.UpdateCardEmbossedNameMutationSelections
import app.graphql.cardname.selections.UpdateCardEmbossedNameMutationSerializer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey

/**
 * A mutation which can be used to update the embossed name on a card
 */
class UpdateCardEmbossedNameMutation(val input: CardOptionsInput) : Mutation<UpdateCardEmbossedNameMutation.Data> {

    /**
     * @param updateCardEmbossedName the updated embossed name on the card
     */
    data class Data(
        val updateCardEmbossedName: UpdateCardEmbossedName?
    ) : Mutation.Data

    /**
     * @param id the key of the chosen name option
     * @param name the name requested for embossing
     */
    data class UpdateCardEmbossedName(
        val id: NameOptionKey,
        val name: String
    )

    /**
     * Returns the companion's getDocument text, so both share one copy of the query.
     */
    override fun document(): String = getDocument()

    /**
     * A constant identifier for this operation that does not depend on input.
     */
    override fun id(): String = "149635b711c67745cb17e1891c42503c34a3c7621bafce0d91eb6082b14e51f6"

    override fun name(): String = "updateCardEmbossedName"

    /**
     * Writing input as JSON is delegated, so this class holds no serialisation logic itself.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateCardEmbossedNameMutationSerializer.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateCardEmbossedNameMutationSelections.obj()

    /**
     * Builds the root field description from the input-field type and the response selections,
     * anew on every call.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", UpdateCardEmbossedNameInputFields.type()).selections(UpdateCardEmbossedNameResponseFields.selections()).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCardEmbossedNameMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "UpdateCardEmbossedNameMutation(input=$input)"

    companion object {
        /**
         * The dollar signs are escaped so that $input stays a GraphQL variable rather than a
         * Kotlin interpolation. Only id and name are selected, matching UpdateCardEmbossedName.
         */
        fun getDocument(): String = "mutation updateCardEmbossedName(\$input: UpdateCardEmbossedNameInput!) { updateCardEmbossedName(input: \$input) { id name } }"
    }
}
