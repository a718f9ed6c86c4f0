/*
 * Apollo adapters that turn the embossed-name mutation's JSON response into
 * UpdateCardEmbossedNameMutation.Data and back, plus the writer for its variables. The outer
 * adapter reads one optional object field and hands its contents to the private
 * UpdatedNameAdapter, wrapped with obj() for the object braces and nullable() for a JSON null.
 */
package app.graphql.cardname.selections

import app.graphql.adapters2.NameOptionKeyAdapter
import app.graphql.adapters2.NameOptionsInputAdapter
import app.graphql.cardname.UpdateCardEmbossedNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Reads the mutation's data: updateCardEmbossedName { id name }, which may be null. */
object UpdateCardEmbossedNameMutationSelections : Adapter<UpdateCardEmbossedNameMutation.Data> {
    private val names = listOf("updateCardEmbossedName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardEmbossedNameMutation.Data {
        var updated: UpdateCardEmbossedNameMutation.UpdateCardEmbossedName? = null
        // selectName gives the index of the next field listed in names; any other result ends the
        // loop, so a response without updateCardEmbossedName leaves updated null.
        while (true) {
            when (reader.selectName(names)) {
                0 -> updated = UpdatedNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateCardEmbossedNameMutation.Data(updated)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardEmbossedNameMutation.Data) {
        writer.name("updateCardEmbossedName")
        // Writes the field even when the value is null, through the same nullable wrapper used for
        // reading.
        UpdatedNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateCardEmbossedName)
    }

    private object UpdatedNameAdapter : Adapter<UpdateCardEmbossedNameMutation.UpdateCardEmbossedName> {
        /**
         * The order in names sets the indices 0 and 1 that fromJson matches on.
         */
        private val names = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardEmbossedNameMutation.UpdateCardEmbossedName {
            var id: uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = NameOptionKeyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: if either was absent, the !! throws NullPointerException
            // instead of building a partial result.
            return UpdateCardEmbossedNameMutation.UpdateCardEmbossedName(id!!, name!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardEmbossedNameMutation.UpdateCardEmbossedName) {
            writer.name("id")
            NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}

/** Writes the mutation's one variable, input. */
object UpdateCardEmbossedNameMutationSerializer {
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardEmbossedNameMutation) {
        writer.name("input")
        // The input object's fields come from NameOptionsInputAdapter, and obj() adds the braces
        // around them.
        NameOptionsInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
