/*
 * Maps the account object of the has-archived-statements query to HasArchivedStatementsAccount and
 * back. It reads and writes a single optional boolean, "hasArchivedStatements".
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import app.statements.graphql.HasArchivedStatementsQuery.HasArchivedStatementsAccount

internal object ArchivedStatementsFlagAdapter :
    Adapter<HasArchivedStatementsAccount> {
  private val RESPONSE_NAMES: List<String> = listOf("hasArchivedStatements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasArchivedStatementsAccount {
    var _hasArchivedStatements: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter accepts JSON null, so true, false and null all pass through
        // unchanged.
        0 -> _hasArchivedStatements = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The value is used even if the key never appeared, so a missing key and an explicit null both
    // yield a null flag.
    return HasArchivedStatementsAccount(_hasArchivedStatements)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HasArchivedStatementsAccount,
  ) {
    writer.name("hasArchivedStatements")
    // A null flag is written as JSON null, not skipped. A read-then-write round trip therefore
    // turns a missing key into "hasArchivedStatements": null.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.hasArchivedStatements)
  }
}
