/*
 * Converts one statement entry of the statement-dates query to StatementRecord and back. The entry
 * has four required strings: the statement date, its end and start dates, and its id.
 * StatementListAdapter runs it once per element of the "statements" array inside obj().
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import app.statements.graphql.StatementDatesQuery.StatementRecord

internal object StatementSummaryAdapter : Adapter<StatementRecord> {
  /**
   * A name's position is its branch number in fromJson. So statementId is 2 here but 4 in
   * StatementBalanceAdapter; the two lists are independent.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "statementDate",
    "statementEndDate",
    "statementId",
    "statementStartDate",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementRecord {
    var _statementDate: String? = null
    var _statementEndDate: String? = null
    var _statementId: String? = null
    var _statementStartDate: String? = null
    while (true) {
      // Keys are matched in whatever order the JSON gives them. A repeated key overwrites the
      // earlier value, and any result outside 0..3 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _statementDate = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _statementEndDate = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _statementId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _statementStartDate = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The dates stay plain strings; their format is not parsed or checked. If any of the four keys
    // is missing, its `!!` throws NullPointerException.
    return StatementRecord(_statementDate!!, _statementEndDate!!, _statementId!!, _statementStartDate!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatementRecord,
  ) {
    // Output always follows RESPONSE_NAMES order.
    writer.name("statementDate")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.statementDate)
    writer.name("statementEndDate")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.statementEndDate)
    writer.name("statementId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.statementId)
    writer.name("statementStartDate")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.statementStartDate)
  }
}
