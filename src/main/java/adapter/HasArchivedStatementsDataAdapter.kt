/*
 * Reads and writes the query's data object, whose only field, account, is parsed by
 * ArchivedStatementsFlagAdapter wrapped with obj().
 */
package adapter

import app.statements.graphql.HasArchivedStatementsQuery.Data
import app.statements.graphql.HasArchivedStatementsQuery.HasArchivedStatementsAccount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of the has-archived-statements query.
 */
internal object HasArchivedStatementsDataAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _account: HasArchivedStatementsAccount? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the account JSON object around ArchivedStatementsFlagAdapter's
        // own reads.
        0 -> _account = ArchivedStatementsFlagAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no account field was read, !! throws NullPointerException, so a response without account
    // fails instead of yielding empty data.
    return Data(_account!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("account")
    ArchivedStatementsFlagAdapter.obj().toJson(writer, customScalarAdapters, value.account)
  }
}
