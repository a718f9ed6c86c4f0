/*
 * Reads and writes the account object of the archived-documents query. Its one field,
 * "archivedStatementDocuments", is a nullable list of objects, each handled by StartDateAdapter.
 * obj() opens and closes every element object, list() handles the array brackets, and nullable()
 * lets a JSON null through instead of failing.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.statements.graphql.ArchivedStatementDocumentsQuery.ArchivedAccount
import app.statements.graphql.ArchivedStatementDocumentsQuery.ArchivedStatementDocument

internal object ArchivedStatementDocumentsAdapter : Adapter<ArchivedAccount> {
  private val RESPONSE_NAMES: List<String> = listOf("archivedStatementDocuments")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedAccount {
    var _archivedStatementDocuments: List<ArchivedStatementDocument>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null gives a null list and [] gives an empty list; both are accepted.
        0 -> _archivedStatementDocuments = StartDateAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no `!!` here: a missing key also leaves the list null, so after reading, absent and
    // null cannot be told apart.
    return ArchivedAccount(_archivedStatementDocuments)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchivedAccount,
  ) {
    writer.name("archivedStatementDocuments")
    // A null list is written as an explicit JSON null under the key rather than being omitted.
    StartDateAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.archivedStatementDocuments)
  }
}
