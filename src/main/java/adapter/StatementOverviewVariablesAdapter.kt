/*
 * Only toJson does work: it writes statementId as a JSON string under that name.
 */
package adapter

import app.statements.graphql.StatementOverviewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Writes the statement overview query's one variable; it is never read from a response
internal object StatementOverviewVariablesAdapter : Adapter<StatementOverviewQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementOverviewQuery {
    // Any attempt to parse with this adapter throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StatementOverviewQuery) {
    // The caller must have opened the enclosing variables object; StringAdapter writes statementId
    // as a non-null string.
    writer.name("statementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.statementId)
  }
}
