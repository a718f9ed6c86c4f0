/*
 * Reads and writes TorroTraOptIn as a JSON object holding a single nullable Boolean, optedIn;
 * TorroTraOptInAdapter uses it for the mutation's torroTraOptIn value.
 */
package app.torrotra

import app.torrotra.operation.TorroTraOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TorroTraOptedInAdapter : Adapter<TorroTraOptInMutation.TorroTraOptIn> {
    private val RESPONSE_NAMES: List<String> = listOf("optedIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraOptInMutation.TorroTraOptIn {
        // Remains null if optedIn is missing or is JSON null, so both cases give the same result.
        var optedIn: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> optedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TorroTraOptInMutation.TorroTraOptIn(optedIn)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TorroTraOptInMutation.TorroTraOptIn) {
        writer.name("optedIn")
        // optedIn is emitted even when null, so writing always yields the key.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.optedIn)
    }
}
