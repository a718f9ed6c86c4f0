/*
 * Converts values to and from JSON strings through two caller-supplied lookup maps, and passes
 * JSON null through in both directions.
 */
package com.garvatro.sessions.data.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class LowerCaseEnumTypeAdapter<E>(
    @JvmField val nameToConstant: Map<String, E>,
    @JvmField val constantToName: Map<E, String>
) : TypeAdapter<E>() {

    override fun read(reader: JsonReader): E? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            // A string that is not in the map reads as null, not as an error.
            nameToConstant[reader.nextString()]
        }
    }

    override fun write(writer: JsonWriter, value: E?) {
        // A constant that is not in the map is written as JSON null.
        writer.value(value?.let { constantToName[it] })
    }
}
