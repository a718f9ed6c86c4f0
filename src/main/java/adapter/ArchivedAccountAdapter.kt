/*
 * Converts the root of the archived-documents response to Data and back. The "account" field is
 * delegated to ArchivedStatementDocumentsAdapter wrapped in obj(), which opens and closes the
 * nested object. The outer object must already be open when these methods are called.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import app.statements.graphql.ArchivedStatementDocumentsQuery.ArchivedAccount
import app.statements.graphql.ArchivedStatementDocumentsQuery.Data

internal object ArchivedAccountAdapter :
    Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _account: ArchivedAccount? = null
    while (true) {
      // Only index 0 matches. Any other value from selectName stops reading.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _account = ArchivedStatementDocumentsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "account" key leaves _account null, so `!!` throws NullPointerException.
    return Data(_account!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("account")
    ArchivedStatementDocumentsAdapter.obj().toJson(writer, customScalarAdapters,
        value.account)
  }
}
