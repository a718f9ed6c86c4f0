/*
 * Apollo adapter that maps TorroTraStatusState to and from its JSON string.
 */
package app.torrotra.type

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.interest_relief.type.TorroTraStatusState

/** Reads and writes the status enum by its raw string. */
object TorroTraStatusStateAdapter : Adapter<TorroTraStatusState> {
    /**
     * If nextString() yields null, the !! throws NullPointerException; turning the string into the
     * enum is left to safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraStatusState =
        TorroTraStatusState.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorroTraStatusState) {
        // Writes the enum's rawValue as a JSON string.
        writer.value(value.rawValue)
    }
}
