/*
 * Converts the account object of the statement-dates query, which holds a required "statements"
 * array, to StatementDatesAccount and back. Each array element is a StatementRecord handled by
 * StatementSummaryAdapter inside obj(), and list() opens and closes the array.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.statements.graphql.StatementDatesQuery.StatementDatesAccount
import app.statements.graphql.StatementDatesQuery.StatementRecord

internal object StatementListAdapter : Adapter<StatementDatesAccount> {
  private val RESPONSE_NAMES: List<String> = listOf("statements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementDatesAccount {
    var _statements: List<StatementRecord>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list is not wrapped in nullable(), so it must not be JSON null, while [] is read as
        // an empty list.
        0 -> _statements = StatementSummaryAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "statements" key leaves _statements null, and `!!` throws NullPointerException.
    return StatementDatesAccount(_statements!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatementDatesAccount,
  ) {
    writer.name("statements")
    // Each element is written as its own object by obj(), in list order.
    StatementSummaryAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.statements)
  }
}
