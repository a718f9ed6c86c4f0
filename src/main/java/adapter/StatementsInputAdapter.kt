/*
 * Writes startDate from an ArchivedStatementDocumentsQuery value as a named JSON member only when
 * it is set, and rejects the reverse direction.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.statements.graphql.ArchivedStatementDocumentsQuery

// Writes the query's variables; it is never read from a response
internal object StatementsInputAdapter :
    Adapter<ArchivedStatementDocumentsQuery> {
  /**
   * fromJson has no reading path at all: every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchivedStatementDocumentsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchivedStatementDocumentsQuery,
  ) {
    // Optional.Absent writes nothing, so the key is left out entirely. Optional.Present("x")
    // writes "startDate": "x", and Optional.Present(null) writes "startDate": null.
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      // present() unwraps the Present value before the nullable string adapter writes it; the
      // check above keeps Absent from reaching it.
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.startDate)
    }
  }
}
