/*
 * Fetches the account's recent transactions with a hand-written Apollo query that shares its field
 * list, selections and transaction reader with TransactionsForOccurrenceQuery. DataAdapter reads
 * the whole reply into a raw map with AnyAdapter and then builds typed objects from it with
 * readTransaction. toJson writes that raw map back unchanged, so the cache stores exactly what was
 * read. The query has no variables, so every instance is equal.
 */
package queries

import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory as GqlTransactionCategory

/**
 * The account's transactions not yet on a statement.
 */
class MostRecentTransactionsQuery : Query<MostRecentTransactionsQuery.Data> {

    data class Address(val city: String?, val town: String?, val country: String?, val postcode: String?, val labelAddress: String?, val county: String?)

    data class Coordinates(val latitude: String?, val longitude: String?)

    data class Merchant(val name: String?, val logoUrl: String?, val websiteUrl: String?, val address: Address?, val coordinates: Coordinates?)

    data class Receipt(val imageUrl: String?, val transactionId: String?)

    data class EnrichedData(val categoryName: String?, val merchant: Merchant?, val receipt: Receipt?)

    /**
     * Only amount and date are non-null. readTransaction fills them with 0.0 and "" when the reply
     * lacks them.
     */
    data class Transaction(
        val category: GqlTransactionCategory?,
        val description: String?,
        val amount: Double,
        val date: String,
        val postedDate: String?,
        val reference: String?,
        val runningBalance: Double?,
        val foreignAmount: Double?,
        val enrichedData: EnrichedData?
    )

    data class RecentTransactions(val transactions: List<Transaction>?)

    data class Account(val recentTransactions: RecentTransactions)

    /** raw is the reply's data as read, which the cache writes back. */
    data class Data(val account: Account, internal val raw: Map<String, Any?>) : Query.Data

    /**
     * Not wrapped in obj(), because AnyAdapter reads the whole JSON value itself, braces included.
     */
    override fun adapter(): Adapter<Data> = DataAdapter

    override fun document(): String = "query MostRecentTransactionsQuery { account { recentTransactions { transactions { $TRANSACTION_FIELDS } } } }"

    override fun id(): String = name()

    override fun name(): String = "MostRecentTransactionsQuery"

    /**
     * accountSelections gets no arguments here, so recentTransactions is compiled as a single
     * non-null object and not as a list.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.queryType)
        .selections(accountSelections("recentTransactions", "RecentTransactions", emptyList(), listOf(
            CompiledField.Builder("transactions", com.apollographql.apollo3.api.ObjectType.Builder("Transaction").build().let {
                com.apollographql.apollo3.api.CompiledListType(it)
            }).selections(transactionSelections).build()
        )))
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean = other is MostRecentTransactionsQuery

    override fun hashCode(): Int = MostRecentTransactionsQuery::class.hashCode()

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Throws if the reply's data is null, because of the !!.
            val raw = AnyAdapter.fromJson(reader, customScalarAdapters).asMap()!!
            // A missing account or recentTransactions throws a NullPointerException here.
            val recent = raw["account"].asMap()!!["recentTransactions"].asMap()!!
            // A null transactions list stays null. Each element must be an object, or the !!
            // throws.
            val transactions = (recent["transactions"] as List<*>?)?.map { readTransaction(it.asMap()!!) }
            return Data(Account(RecentTransactions(transactions)), raw)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // Writes raw, not the typed account, so a changed typed copy is never what gets
            // written.
            AnyAdapter.toJson(writer, customScalarAdapters, value.raw)
        }
    }
}
