/*
 * Apollo adapter that reads a MarkState from a JSON string through safeValueOf and writes it back
 * as its rawValue string.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.core.type.MarkState

object MarkStateAdapter : Adapter<MarkState> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkState {
        // The !! throws NullPointerException if the JSON value is null.
        return MarkState.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MarkState,
    ) {
        writer.value(value.rawValue)
    }
}
