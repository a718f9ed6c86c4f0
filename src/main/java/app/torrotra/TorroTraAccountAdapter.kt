/*
 * Reads and writes the query's Response as a JSON object with one required account field, whose
 * contents TorroTraStatusAdapter handles as a nested object.
 */
package app.torrotra

import app.torrotra.operation.TorroTraStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object TorroTraAccountAdapter : Adapter<TorroTraStatusQuery.Response> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraStatusQuery.Response {
        var account: TorroTraStatusQuery.Data? = null
        while (true) {
            // Index 0 means the next key is account; any other result ends the loop, so a repeated
            // account key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = TorroTraStatusAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when no account key was read.
        return TorroTraStatusQuery.Response(account = account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TorroTraStatusQuery.Response) {
        writer.name("account")
        TorroTraStatusAdapter.obj(false).toJson(writer, customScalarAdapters, value.account)
    }
}
