/*
 * Fetches one statement's transactions with a hand-written Apollo query that takes an optional
 * statementId variable and reuses the shared transaction fields, selections and reader. The
 * variable drives serializeVariables, equals and hashCode, so two queries for the same id are
 * equal. DataAdapter reads the reply into a raw map, builds typed statements from it, and writes
 * raw back on toJson. Unlike MostRecentTransactionsQuery, a missing account or statements list
 * gives null here rather than throwing.
 */
package queries

import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The transactions of the statement with the given id.
 */
class TransactionsForOccurrenceQuery(val statementId: Optional<String?> = Optional.Absent) : Query<TransactionsForOccurrenceQuery.Data> {

    data class Statement(val transactions: List<MostRecentTransactionsQuery.Transaction>?)

    data class Account(val statements: List<Statement>?)

    /** raw is the reply's data as read, which the cache writes back. */
    data class Data(val account: Account?, internal val raw: Map<String, Any?>) : Query.Data

    override fun adapter(): Adapter<Data> = DataAdapter

    /**
     * The dollar sign is escaped, so the text declares $statementId. TRANSACTION_FIELDS is
     * interpolated.
     */
    override fun document(): String =
        "query TransactionsForOccurrenceQuery(\$statementId: String) { account { statements(statementId: \$statementId) { transactions { $TRANSACTION_FIELDS } } } }"

    override fun id(): String = name()

    override fun name(): String = "TransactionsForOccurrenceQuery"

    /**
     * Passes statementIdArgument, so accountSelections compiles statements as a list.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.queryType)
        .selections(accountSelections("statements", "Statement", statementIdArgument(), listOf(
            CompiledField.Builder("transactions", CompiledListType(ObjectType.Builder("Transaction").build()))
                .selections(transactionSelections).build()
        )))
        .build()

    /**
     * Absent writes nothing. Present(null) writes "statementId": null, and Present("s1") writes
     * "statementId": "s1".
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        val id = statementId
        if (id is Optional.Present) {
            writer.name("statementId")
            if (id.value == null) writer.nullValue() else writer.value(id.value!!)
        }
    }

    /**
     * Equal only when the statementIds are equal, Absent included.
     */
    override fun equals(other: Any?): Boolean = other is TransactionsForOccurrenceQuery && other.statementId == statementId

    /**
     * Hashes statementId alone, consistent with equals.
     */
    override fun hashCode(): Int = statementId.hashCode()

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            val raw = AnyAdapter.fromJson(reader, customScalarAdapters).asMap()!!
            // Null when account or statements is missing. A statement with no transactions list
            // gets null transactions.
            val statements = (raw["account"].asMap()?.get("statements") as List<*>?)?.map { s ->
                Statement((s.asMap()?.get("transactions") as List<*>?)?.map { readTransaction(it.asMap()!!) })
            }
            // Account is null only when the reply has no account value.
            return Data(raw["account"]?.let { Account(statements) }, raw)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // Writes the raw map as read, not the typed statements.
            AnyAdapter.toJson(writer, customScalarAdapters, value.raw)
        }
    }
}
