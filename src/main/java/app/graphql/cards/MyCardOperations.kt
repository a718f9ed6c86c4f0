/*
 * Apollo operations for the card screens whose responses all go through one untyped adapter. Each
 * operation gives its GraphQL text as a string, uses its name as its id and declares data on the
 * Query or Mutation root as its root field. The mutations write their input variable as a plain
 * map through AnyAdapter, so the keys in each map must match the field names of the server's input
 * type.
 */
package app.graphql.cards

import app.graphql.CardInput
import app.graphql.CardSettingsInput
import app.graphql.MutationType
import app.graphql.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** An operation's data as read: JSON objects as maps, arrays as lists. */
class CardsData(val map: Map<String, Any?>) : Query.Data, Mutation.Data

/**
 * AnyAdapter reads the whole data value into maps and lists; the cast assumes that value is a JSON
 * object, and anything else fails with ClassCastException.
 */
private object CardsDataAdapter : Adapter<CardsData> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        CardsData(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardsData) =
        AnyAdapter.toJson(writer, customScalarAdapters, value.map)
}

/**
 * Space-separated field list spliced into MyCardsQuery's cards selection, giving cards {
 * cardNumber isPrimary ... expiryDate }.
 */
private const val CARD_FIELDS = "cardNumber isPrimary isActive isPendingActivation isFrozen expiryDate"

/** The account's brand, its cards and the name options of its main card. */
class MyCardsQuery : Query<CardsData> {
    override fun adapter(): Adapter<CardsData> = CardsDataAdapter
    override fun document() = "query MyCardsQuery { account { org logo idiq cards { $CARD_FIELDS } } " +
        "embossedNameOptions { cardNumber selectedOption shouldShowTitle title options { id name title } " +
        "customerServiceAddress { line1 line2 city postCode } } }"
    /**
     * The operation id equals its name, here MyCardsQuery.
     */
    override fun id() = name()
    override fun name() = "MyCardsQuery"
    /**
     * Each call builds a new root field named data on the Query type.
     */
    override fun rootField() = CompiledField.Builder("data", QueryType.type).build()
    /**
     * Empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
}

/** The main card as the device's wallet takes it (push provisioning): its opaque payment card, last digits and holder's address. */
class AndroidOpcQuery : Query<CardsData> {
    override fun adapter(): Adapter<CardsData> = CardsDataAdapter
    override fun document() = "query AndroidOpcQuery { androidOPC { opc lastFourDigits " +
        "userAddress { name phoneNumber address1 address2 countryCode locality administrativeArea postalCode } } }"
    override fun id() = name()
    override fun name() = "AndroidOpcQuery"
    override fun rootField() = CompiledField.Builder("data", QueryType.type).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
}

/** Freezes or unfreezes one card. */
class UpdateCardFreezeMutation(val input: CardInput) : Mutation<CardsData> {
    override fun adapter(): Adapter<CardsData> = CardsDataAdapter
    /**
     * The escaped dollar sign keeps $input literal, so the text carries the GraphQL variable
     * rather than a Kotlin template.
     */
    override fun document() = "mutation UpdateCardFreezeMutation(\$input: CardInput!) { updateCardFreeze(input: \$input) { cardNumber isFrozen } }"
    override fun id() = name()
    override fun name() = "UpdateCardFreezeMutation"
    override fun rootField() = CompiledField.Builder("data", MutationType.type).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // mapOf keeps insertion order, so the variable is written as an object with freeze first,
        // then cardNumber.
        AnyAdapter.toJson(writer, customScalarAdapters, mapOf("freeze" to input.freeze, "cardNumber" to input.cardNumber))
    }
}

/** Activates the card of the given number. */
class ActivateCardsMutation(val input: CardSettingsInput) : Mutation<CardsData> {
    override fun adapter(): Adapter<CardsData> = CardsDataAdapter
    override fun document() = "mutation ActivateCardsMutation(\$input: CardSettingsInput!) { activateCards(input: \$input) { success } }"
    override fun id() = name()
    override fun name() = "ActivateCardsMutation"
    override fun rootField() = CompiledField.Builder("data", MutationType.type).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The activation input carries only the card number, written as an object with the single
        // key cardNumber.
        AnyAdapter.toJson(writer, customScalarAdapters, mapOf("cardNumber" to input.cardNumber))
    }
}
