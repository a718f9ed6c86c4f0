package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.json.JsonReader
import inputs.CardOptionsInput
import com.apollographql.apollo3.api.json.JsonWriter

object NameOptionsInputAdapter : Adapter<CardOptionsInput> {
    /**
     * This input type is only ever serialized, so reading one always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardOptionsInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes cardNumber, option and showTitle, in that order, each name followed by its value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardOptionsInput) {
        writer.name("cardNumber")
        d_2.a.b(writer, customScalarAdapters, value.cardNumber)
        writer.name("option")
        d_2.d(OptionInputAdapter, false, 1, null)
            .b(writer, customScalarAdapters, value.option)
        writer.name("showTitle")
        d_2.f.b(writer, customScalarAdapters, value.showTitle)
    }
}
