/*
 * Reads and writes GetStatementsDeliveryResponse as a JSON object with a status string and a data
 * value of any JSON shape. fromJson gathers both keys in any order, skips unknown names and builds
 * the response only after the object closes, failing if either is absent or null. toJson always
 * writes status, then data. Both adapters are looked up once from Moshi in the constructor.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetStatementsDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStatementsDeliveryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Moshi's adapter for Any yields plain structures: a JSON object becomes a Map, an array a
     * List, and numbers come back as Double.
     */
    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GetStatementsDeliveryResponse {
        reader.beginObject()

        var status: String? = null
        var data: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                // A JSON null for data throws here, so the field never holds null.
                1 -> data = anyAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStatementsDeliveryResponse(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStatementsDeliveryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        // On write, the Any adapter picks an adapter from the runtime class of data.
        anyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 51 equals 21 characters of prefix plus 29 of the class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetStatementsDeliveryResponse").append(')')
    }
}
