/*
 * Defines a parameterless Apollo GraphQL query listing the account's statements with their dates
 * and ids. AccountStatementsDataAdapter reads the response into StatementDatesData,
 * StatementDatesSelections builds rootField, and no variables are written.
 */
package app.statements.graphql

import adapter.AccountStatementsDataAdapter
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import selections.StatementDatesSelections

class StatementDatesQuery : Query<StatementDatesQuery.StatementDatesData> {

    /**
     * All four fields are non-null Strings, and no date parsing happens in this class.
     */
    data class StatementRecord(
        val statementDate: String,
        val statementEndDate: String,
        val statementId: String,
        val statementStartDate: String
    )

    data class StatementDatesAccount(
        val statements: List<StatementRecord>
    )

    data class StatementDatesData(
        val account: StatementDatesAccount
    ) : Query.Data

    override fun adapter(): Adapter<StatementDatesData> {
        return AccountStatementsDataAdapter.obj()
    }

    override fun document(): String {
        return queryText()
    }

    /**
     * With no properties there is nothing to compare, so every instance equals every other, and
     * hashCode is shared through the class object.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return StatementDatesQuery::class.hashCode()
    }

    override fun id(): String {
        return "40014e1b7d7f09fe8a467cd24b0274392fa69ffd6a06ef92fd35745999ee58b4"
    }

    /**
     * The operation name differs from the class name and must match the GetStatementDatesQuery
     * operation in queryText.
     */
    override fun name(): String {
        return "GetStatementDatesQuery"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = QueryType.queryType)
            .selections(StatementDatesSelections.root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object {
        fun queryText(): String {
            return "query GetStatementDatesQuery { account { statements { statementDate statementEndDate statementId statementStartDate } } }"
        }
    }
}
