/*
 * Apollo adapter that serializes OptionInput as the fields of a GraphQL input object. It writes
 * only the fields, so the surrounding object braces must come from the caller, such as an obj()
 * wrapper.
 */
package app.graphql.adapters2

import app.graphql.cardname.input.OptionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes the chosen name option, id then name; an input type is never read. */
object OptionInputAdapter : Adapter<OptionInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionInput {
        // Reading is refused outright, since an input type is not expected in response data.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionInput) {
        writer.name("id")
        // The key goes through NameOptionKeyAdapter, right after its field name.
        NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
