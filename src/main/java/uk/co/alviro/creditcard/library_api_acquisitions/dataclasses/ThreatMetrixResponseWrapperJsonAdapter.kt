/*
 * Reads and writes a ThreatMetrixResponseWrapper as a JSON object with a "status" string and a
 * nested "data" object. The nested object is handed to whichever ThreatMetrixResponse adapter
 * Moshi supplies. Unlike the inner response, both keys are required here, and any other key is
 * skipped.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThreatMetrixResponseWrapperJsonAdapter(moshi: Moshi) :
        JsonAdapter<ThreatMetrixResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * This adapter is obtained from Moshi rather than built directly, so the nested object is read
     * and written by the adapter Moshi resolves for ThreatMetrixResponse.
     */
    private val threatMetrixResponseAdapter: JsonAdapter<ThreatMetrixResponse> = moshi.adapter(
                    ThreatMetrixResponse::class.java,
            emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader):
            ThreatMetrixResponseWrapper {
        var status: String? = null
        var data_: ThreatMetrixResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here immediately, and that
                // error is reported separately from a key that is missing altogether.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader)
                1 -> data_ = threatMetrixResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after the whole object has been consumed; for
        // {"status":"ok"} reading succeeds up to endObject and then fails because data was never
        // set.
        return ThreatMetrixResponseWrapper(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Null input fails rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ThreatMetrixResponseWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        threatMetrixResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "ThreatMetrixResponseWrapper" + ")"
}
