/*
 * Describes an Apollo GraphQL query for the account's archived statement documents, optionally
 * filtered by a start date. The nested data classes model the response, which
 * ArchivedAccountAdapter reads into Data. StatementsInputAdapter writes the startDate variable,
 * and ArchivedDocumentsSelections supplies the compiled field tree that rootField returns.
 */
package app.statements.graphql

import adapter.ArchivedAccountAdapter
import adapter.StatementsInputAdapter
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import scalars.DataRequest
import selections.ArchivedDocumentsSelections

/**
 * As a data class, its equality and hashing derive from startDate alone.
 */
data class ArchivedStatementDocumentsQuery(
    val startDate: Optional<DataRequest?>
) : Query<ArchivedStatementDocumentsQuery.Data> {

    data class ArchivedStatementDocument(
        val startDate: DataRequest?
    )

    data class ArchivedAccount(
        val archivedStatementDocuments: List<ArchivedStatementDocument>?
    )

    data class Data(
        val account: ArchivedAccount
    ) : Query.Data

    override fun adapter(): Adapter<Data> {
        return ArchivedAccountAdapter.obj()
    }

    override fun document(): String {
        return queryText()
    }

    override fun id(): String {
        return "a905205b2db4fe6ec751637b53499a14bfb380efdd7528c6ad7efccdba0077fc"
    }

    override fun name(): String {
        return "GetArchivedStatementDocumentsQuery"
    }

    /**
     * The root field is named data and typed as the Query type, and its selections must stay in
     * step with the fields requested in queryText.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = QueryType.queryType)
            .selections(ArchivedDocumentsSelections.root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        StatementsInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        fun queryText(): String {
            // The startDate variable is declared as Date without a !, so it is optional, which is
            // why the constructor takes an Optional.
            return "query GetArchivedStatementDocumentsQuery(\$startDate: Date) { account { archivedStatementDocuments(startDate: \$startDate) { startDate } } }"
        }
    }
}
