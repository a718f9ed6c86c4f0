/*
 * Holds what the two transaction queries share: the text of their field list, the compiled
 * selections that mirror it, a builder that puts a field under account, and the reader that turns
 * one transaction map into a Transaction. TRANSACTION_FIELDS and transactionSelections describe
 * the same fields, so a change to one must be made in the other. The private helpers keep the
 * selection tree short. readTransaction works on the loosely typed maps that AnyAdapter produces
 * and never throws on a missing field. It fills the non-null amount and date with 0.0 and "".
 */
package queries

import app.graphql.types.AccountType
import app.graphql.types.BooleanType
import app.graphql.types.FloatType
import app.graphql.types.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory as GqlTransactionCategory

// The transaction queries' shared shape: their query text, selections (the normalized cache walks
// them) and the reading of a transaction from the reply.

internal const val TRANSACTION_FIELDS = "category description amount date postedDate reference runningBalance foreignAmount " +
    "enrichedData { categoryName merchant { name logoUrl websiteUrl address { city town country postcode labelAddress county } " +
    "coordinates { latitude longitude } } receipt { imageUrl transactionId } }"

/**
 * A field with no sub-selections.
 */
private fun scalar(name: String, type: CompiledType) = CompiledField.Builder(name, type).build()

/**
 * One nullable String field for each name given.
 */
private fun strings(vararg names: String) = names.map { scalar(it, StringType.stringType) }

/**
 * An object field with the given type name and its child selections.
 */
private fun obj(name: String, type: String, selections: List<CompiledSelection>) =
    CompiledField.Builder(name, ObjectType.Builder(type).build()).selections(selections).build()

/**
 * The compiled form of TRANSACTION_FIELDS, nested in the same order and shape. Only amount and
 * date are non-null.
 */
internal val transactionSelections: List<CompiledSelection> = listOf(
    scalar("category", EnumType("TransactionCategory", GqlTransactionCategory.values().map { it.name })),
    scalar("description", StringType.stringType),
    scalar("amount", FloatType.floatType.notNull()),
    scalar("date", StringType.stringType.notNull()),
    scalar("postedDate", StringType.stringType),
    scalar("reference", StringType.stringType),
    scalar("runningBalance", FloatType.floatType),
    scalar("foreignAmount", FloatType.floatType),
    obj("enrichedData", "EnrichedData", strings("categoryName") + listOf(
        obj("merchant", "Merchant", strings("name", "logoUrl", "websiteUrl") + listOf(
            obj("address", "Address", strings("city", "town", "country", "postcode", "labelAddress", "county")),
            obj("coordinates", "Coordinates", strings("latitude", "longitude"))
        )),
        obj("receipt", "Receipt", strings("imageUrl", "transactionId"))
    ))
)

/**
 * Puts one field under a non-null account. With no arguments, the field is compiled as Type!. With
 * arguments, it is compiled as [Type!]!, so MostRecentTransactionsQuery gets an object and
 * TransactionsForOccurrenceQuery gets a list of statements.
 */
internal fun accountSelections(field: String, type: String, arguments: List<CompiledArgument>, selections: List<CompiledSelection>): List<CompiledSelection> =
    listOf(CompiledField.Builder("account", AccountType.accountType.notNull()).selections(listOf(
        CompiledField.Builder(field, ObjectType.Builder(type).build().let { if (arguments.isEmpty()) it.notNull() else it.notNull().list().notNull() })
            .arguments(arguments).selections(selections).build()
    )).build())

/**
 * Binds the statementId argument to the query variable of the same name.
 */
internal fun statementIdArgument() = listOf(CompiledArgument("statementId", CompiledVariable("statementId"), false))

/**
 * An unchecked cast. Null stays null, and a non-map value throws a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.asMap() = this as Map<String, Any?>?

private fun Map<String, Any?>.text(key: String) = this[key]?.toString()

private fun Map<String, Any?>.number(key: String) = (this[key] as? Number)?.toDouble() ?: this[key]?.toString()?.toDoubleOrNull()

/**
 * text() uses toString, so a numeric field becomes text: 3 turns into "3". Nested objects are
 * built only when their map is present; otherwise they stay null.
 */
internal fun readTransaction(map: Map<String, Any?>) = MostRecentTransactionsQuery.Transaction(
    category = GqlTransactionCategory.safeValueOf(map.text("category")),
    description = map.text("description"),
    amount = map.number("amount") ?: 0.0,
    date = map.text("date") ?: "",
    postedDate = map.text("postedDate"),
    reference = map.text("reference"),
    runningBalance = map.number("runningBalance"),
    foreignAmount = map.number("foreignAmount"),
    enrichedData = map["enrichedData"].asMap()?.let { ed ->
        MostRecentTransactionsQuery.EnrichedData(
            ed.text("categoryName"),
            ed["merchant"].asMap()?.let { m ->
                MostRecentTransactionsQuery.Merchant(
                    m.text("name"), m.text("logoUrl"), m.text("websiteUrl"),
                    m["address"].asMap()?.let { a ->
                        MostRecentTransactionsQuery.Address(a.text("city"), a.text("town"), a.text("country"), a.text("postcode"), a.text("labelAddress"), a.text("county"))
                    },
                    m["coordinates"].asMap()?.let { c -> MostRecentTransactionsQuery.Coordinates(c.text("latitude"), c.text("longitude")) }
                )
            },
            ed["receipt"].asMap()?.let { r -> MostRecentTransactionsQuery.Receipt(r.text("imageUrl"), r.text("transactionId")) }
        )
    }
)
