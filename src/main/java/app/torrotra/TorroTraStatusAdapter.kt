/*
 * Reads and writes the status query's Data as a JSON object with one optional enum field,
 * torroTraStatus; TorroTraAccountAdapter nests it under account.
 */
package app.torrotra

import app.torrotra.operation.TorroTraStatusQuery
import app.torrotra.type.TorroTraStatusStateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import uk.co.alviro.creditcard.graphql.interest_relief.type.TorroTraStatusState

public object TorroTraStatusAdapter : Adapter<TorroTraStatusQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("torroTraStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraStatusQuery.Data {
        // Left null when torroTraStatus is absent; unlike account in TorroTraAccountAdapter, a
        // missing value is not an error here.
        var torroTraStatus: TorroTraStatusState? = null
        while (true) {
            // Reads keys until selectName returns anything but 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                // The enum is decoded by TorroTraStatusStateAdapter; nullable() wraps it to
                // accept a JSON null.
                0 -> torroTraStatus = TorroTraStatusStateAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TorroTraStatusQuery.Data(torroTraStatus)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TorroTraStatusQuery.Data) {
        writer.name("torroTraStatus")
        // Writes torroTraStatus unconditionally, so a null status appears as an explicit JSON null
        // rather than a missing key.
        TorroTraStatusStateAdapter.nullable().toJson(writer, customScalarAdapters, value.torroTraStatus)
    }
}
