/*
 * Defines the Apollo GraphQL query that fetches the overview figures for one statement, selected
 * by statementId. queryText supplies the document, and StatementOverviewVariablesAdapter writes
 * statementId as the only variable. AccountDataAdapter parses the response into
 * StatementOverviewData, whose nested classes mirror the selected fields, and rootField exposes
 * the same selection tree through StatementOverviewSelections.
 */
package app.statements.graphql

import adapter.AccountDataAdapter
import adapter.StatementOverviewVariablesAdapter
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import selections.StatementOverviewSelections

/**
 * Equality and hashing come from statementId alone, so two queries for the same statement compare
 * equal.
 */
data class StatementOverviewQuery(
    val statementId: String
) : Query<StatementOverviewQuery.StatementOverviewData> {

    /**
     * Amounts are held as Double, and the six properties match the six fields requested in
     * queryText.
     */
    data class StatementOverviewRecord(
        val hasPdfStatement: Boolean,
        val newTransactionsAndCharges: Double,
        val paymentsAndCredits: Double,
        val previousStatementBalance: Double,
        val statementId: String,
        val statementBalance: Double
    )

    /**
     * statements is a list even though one statementId is passed, so it may hold zero or several
     * records.
     */
    data class StatementOverviewAccount(
        val statements: List<StatementOverviewRecord>
    )

    data class StatementOverviewData(
        val account: StatementOverviewAccount
    ) : Query.Data

    override fun adapter(): Adapter<StatementOverviewData> {
        return AccountDataAdapter.obj()
    }

    override fun document(): String {
        return queryText()
    }

    override fun id(): String {
        return "cfada1bb1bce0e27c232f7d73440c734201c706dd1bf79a580181b0cc21b4635"
    }

    override fun name(): String {
        return "GetStatementOverviewQuery"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = QueryType.queryType)
            .selections(StatementOverviewSelections.root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        StatementOverviewVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        fun queryText(): String {
            // statementId is declared String!, making it required, which matches the non-optional
            // constructor parameter.
            return "query GetStatementOverviewQuery(\$statementId: String!) { account { statements(statementId: \$statementId) { hasPdfStatement newTransactionsAndCharges paymentsAndCredits previousStatementBalance statementId statementBalance } } }"
        }
    }
}
