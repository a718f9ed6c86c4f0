package app.torrotra

import app.torrotra.operation.TorroTraOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TorroTraOptInAdapter : Adapter<TorroTraOptInMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("torroTraOptIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraOptInMutation.Data {
        // Stays null when the response has no torroTraOptIn key or its value is JSON null.
        var torroTraOptIn: TorroTraOptInMutation.TorroTraOptIn? = null
        // The loop ends at the first name selectName does not map to index 0, including the end of
        // the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the nested object directly from the stream without buffering,
                // and nullable() lets a JSON null through.
                0 -> torroTraOptIn = TorroTraOptedInAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TorroTraOptInMutation.Data(torroTraOptIn)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TorroTraOptInMutation.Data) {
        // The key is always written, with a null value when torroTraOptIn is absent.
        writer.name("torroTraOptIn")
        TorroTraOptedInAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.torroTraOptIn)
    }
}
