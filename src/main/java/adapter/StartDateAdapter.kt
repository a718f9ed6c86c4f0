/*
 * Converts one archived statement document, an object with a single nullable "startDate" string,
 * to ArchivedStatementDocument and back. ArchivedStatementDocumentsAdapter calls it for each list
 * element through obj(), which supplies the surrounding braces.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import scalars.DataRequest
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import app.statements.graphql.ArchivedStatementDocumentsQuery.ArchivedStatementDocument

internal object StartDateAdapter : Adapter<ArchivedStatementDocument> {
  private val RESPONSE_NAMES: List<String> = listOf("startDate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedStatementDocument {
    var _startDate: DataRequest? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable string adapter is used, so {"startDate": null} and {} both give a null
        // start date.
        0 -> _startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so any element object, even an empty one, produces a document.
    return ArchivedStatementDocument(_startDate)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchivedStatementDocument,
  ) {
    writer.name("startDate")
    // A null start date is written as JSON null rather than omitted.
    StringAdapter.nullable().toJson(writer, customScalarAdapters,
        value.startDate)
  }
}
