/*
 * Converts the account object of the statement-overview query, holding a required "statements"
 * array, to StatementOverviewAccount and back. AccountDataAdapter reaches it through obj(), and it
 * passes each array element to StatementBalanceAdapter, also wrapped in obj(), while list()
 * handles the array brackets.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.statements.graphql.StatementOverviewQuery.StatementOverviewAccount
import app.statements.graphql.StatementOverviewQuery.StatementOverviewRecord

internal object StatementsDataAdapter :
    Adapter<StatementOverviewAccount> {
  private val RESPONSE_NAMES: List<String> = listOf("statements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementOverviewAccount {
    var _statements: List<StatementOverviewRecord>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list is not nullable: an empty array gives an empty list, but the array itself must
        // be present and not null.
        0 -> _statements = StatementBalanceAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "statements" is missing, `!!` throws NullPointerException instead of returning an account
    // without statements.
    return StatementOverviewAccount(_statements!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatementOverviewAccount,
  ) {
    writer.name("statements")
    StatementBalanceAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.statements)
  }
}
