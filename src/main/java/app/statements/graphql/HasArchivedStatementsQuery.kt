/*
 * Defines a parameterless Apollo GraphQL query asking whether the account has archived statements.
 * HasArchivedStatementsDataAdapter reads the response into Data, and
 * HasArchivedStatementsSelections drives rootField. serializeVariables writes nothing because the
 * query takes no variables.
 */
package app.statements.graphql

import adapter.HasArchivedStatementsDataAdapter
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import selections.HasArchivedStatementsSelections

class HasArchivedStatementsQuery : Query<HasArchivedStatementsQuery.Data> {

    /**
     * hasArchivedStatements is nullable, so a null result stays distinct from false.
     */
    data class HasArchivedStatementsAccount(
        val hasArchivedStatements: Boolean?
    )

    data class Data(
        val account: HasArchivedStatementsAccount
    ) : Query.Data

    override fun adapter(): Adapter<Data> {
        return HasArchivedStatementsDataAdapter.obj()
    }

    override fun document(): String {
        return queryText()
    }

    /**
     * The class holds no state, so any two instances are equal, and hashCode uses the class's hash
     * so that equal instances share one code.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return HasArchivedStatementsQuery::class.hashCode()
    }

    override fun id(): String {
        return "eb02f33b8b24b89e5caa7e4150ae782db07f7ac8a71e32f82d7c78bdf760fee1"
    }

    override fun name(): String {
        return "HasArchivedStatementsQuery"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = QueryType.queryType)
            .selections(HasArchivedStatementsSelections.root)
            .build()
    }

    /**
     * Left empty because queryText declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object {
        fun queryText(): String {
            return "query HasArchivedStatementsQuery { account { hasArchivedStatements } }"
        }
    }
}
