/*
 * Converts NameOptionKey values to and from their raw JSON string for Apollo. Reading takes the
 * next string token and maps it through NameOptionKey.safeValueOf.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey

object NameOptionKeyAdapter : Adapter<NameOptionKey> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameOptionKey {
        // The !! makes a null token throw NullPointerException instead of reaching safeValueOf.
        val rawValue = reader.nextString()!!
        return NameOptionKey.safeValueOf(rawValue)
    }

    /**
     * Writes the key's rawValue string, the same form that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameOptionKey) {
        writer.value(value.rawValue)
    }
}
