/*
 * Converts the root of the statement-overview response to StatementOverviewData and back. Its only
 * field, "account", is handed to StatementsDataAdapter wrapped in obj(), which opens and closes
 * that nested object. Neither method opens or closes the outer object, so the caller must already
 * be inside it.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import app.statements.graphql.StatementOverviewQuery.StatementOverviewAccount
import app.statements.graphql.StatementOverviewQuery.StatementOverviewData

internal object AccountDataAdapter :
    Adapter<StatementOverviewData> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementOverviewData {
    var _account: StatementOverviewAccount? = null
    while (true) {
      // The index from selectName is the position in RESPONSE_NAMES, so 0 means "account". Any
      // other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _account = StatementsDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "account" never appeared, _account is still null and `!!` throws NullPointerException.
    return StatementOverviewData(_account!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatementOverviewData,
  ) {
    writer.name("account")
    StatementsDataAdapter.obj().toJson(writer, customScalarAdapters,
        value.account)
  }
}
