/*
 * Serializes a CardOptionsInput into JSON fields for Apollo: cardNumber as a string, option as a
 * nested object through OptionInputAdapter, and showTitle as a boolean. It only writes; reading
 * one raises IllegalStateException because this type only travels as input.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import app.graphql.cardname.input.CardOptionsInput
import com.apollographql.apollo3.api.json.JsonWriter

object NameOptionsInputAdapter : Adapter<CardOptionsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardOptionsInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes field names and values only, leaving the enclosing beginObject and endObject to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardOptionsInput) {
        writer.name("cardNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
        writer.name("option")
        // obj() wraps OptionInputAdapter so that the option fields land inside their own nested
        // JSON object.
        OptionInputAdapter.obj().toJson(writer, customScalarAdapters, value.option)
        writer.name("showTitle")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showTitle)
    }
}
