/*
 * Reads and writes GetPaymentStatusResponse as a JSON object with keys status and data. Both
 * adapters come from Moshi when the class is built: a String adapter for status and a
 * GetPaymentStatusData adapter for the nested object. fromJson accepts the keys in any order,
 * skips unknown ones and builds the response after the object ends. toJson writes status first,
 * then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPaymentStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPaymentStatusResponse>() {
    /**
     * Index 0 is status and 1 is data in the when of fromJson, so reordering these strings means
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val getPaymentStatusDataAdapter: JsonAdapter<GetPaymentStatusData> =
        moshi.adapter(GetPaymentStatusData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GetPaymentStatusResponse {
        reader.beginObject()

        var status: String? = null
        var data: GetPaymentStatusData? = null
        // A repeated key overwrites the earlier value, so two status entries "a" then "b" leave
        // status as "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                1 -> data = getPaymentStatusDataAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and one that never appeared throws a missing-property error
        // instead of defaulting.
        return GetPaymentStatusResponse(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        getPaymentStatusDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 24 of the
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetPaymentStatusResponse").append(')')
    }
}
