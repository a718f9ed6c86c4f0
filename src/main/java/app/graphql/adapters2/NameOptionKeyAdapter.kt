package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.json.JsonReader
import json.JsonWriter2
import uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey

object NameOptionKeyAdapter : b_2<NameOptionKey> {
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameOptionKey {
        // A null string from the reader makes !! throw instead of passing null to safeValueOf.
        val rawValue = reader.nextString()!!
        return NameOptionKey.safeValueOf(rawValue)
    }

    /**
     * Writes the key's rawValue string, the same form that a() reads back.
     */
    override fun b(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: NameOptionKey) {
        writer.value(value.rawValue)
    }
}
