/*
 * Converts one statement record of the overview query to StatementOverviewRecord and back. Each
 * record has six required scalar fields: a PDF flag, four amounts and the statement id.
 * StatementsDataAdapter invokes it for every element of the "statements" array through obj(),
 * which opens and closes each object around these methods.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import app.statements.graphql.StatementOverviewQuery.StatementOverviewRecord

internal object StatementBalanceAdapter :
    Adapter<StatementOverviewRecord> {
  /**
   * A name's position here is the index selectName returns, and the when branches in fromJson
   * depend on that order. Adding or reordering a name must be matched in those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "hasPdfStatement",
    "newTransactionsAndCharges",
    "paymentsAndCredits",
    "previousStatementBalance",
    "statementId",
    "statementBalance",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementOverviewRecord {
    var _hasPdfStatement: Boolean? = null
    var _newTransactionsAndCharges: Double? = null
    var _paymentsAndCredits: Double? = null
    var _previousStatementBalance: Double? = null
    var _statementId: String? = null
    var _statementBalance: Double? = null
    // Keys may arrive in any order. For example, {"statementId":"s1","hasPdfStatement":true,...}
    // makes selectName return 4 and then 0, filling _statementId before _hasPdfStatement. A result
    // outside 0..5 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _hasPdfStatement = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // DoubleAdapter is not wrapped in nullable(), so a JSON null amount makes the reader throw
        // rather than reaching the record.
        1 -> _newTransactionsAndCharges = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> _paymentsAndCredits = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> _previousStatementBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> _statementId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _statementBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All six fields are required. Any key missing from the object leaves its variable null, and
    // the matching `!!` throws NullPointerException, so a record is never built from partial data.
    return StatementOverviewRecord(_hasPdfStatement!!, _newTransactionsAndCharges!!, _paymentsAndCredits!!, _previousStatementBalance!!, _statementId!!, _statementBalance!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatementOverviewRecord,
  ) {
    // Fields are written in RESPONSE_NAMES order whatever order they were read in. Only the
    // members are written; the braces come from the obj() wrapper.
    writer.name("hasPdfStatement")
    BooleanAdapter.toJson(writer, customScalarAdapters,
        value.hasPdfStatement)
    writer.name("newTransactionsAndCharges")
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.newTransactionsAndCharges)
    writer.name("paymentsAndCredits")
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.paymentsAndCredits)
    writer.name("previousStatementBalance")
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.previousStatementBalance)
    writer.name("statementId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.statementId)
    writer.name("statementBalance")
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.statementBalance)
  }
}
