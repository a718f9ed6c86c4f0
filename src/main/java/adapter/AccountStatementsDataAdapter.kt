/*
 * Converts the root of the statement-dates response to StatementDatesData and back. Its single
 * "account" field is handled by StatementListAdapter inside obj(), which supplies that object's
 * braces. The caller must already have opened the outer object before either method runs.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import app.statements.graphql.StatementDatesQuery.StatementDatesAccount
import app.statements.graphql.StatementDatesQuery.StatementDatesData

internal object AccountStatementsDataAdapter :
    Adapter<StatementDatesData> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementDatesData {
    var _account: StatementDatesAccount? = null
    while (true) {
      // Result 0 is "account". Any other selectName result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _account = StatementListAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without "account" leaves _account null, and `!!` throws NullPointerException.
    return StatementDatesData(_account!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatementDatesData,
  ) {
    writer.name("account")
    StatementListAdapter.obj().toJson(writer, customScalarAdapters,
        value.account)
  }
}
