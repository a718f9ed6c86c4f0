/*
 * Maps RetrievedProduct to and from a JSON object with one numeric property, apr, which Moshi
 * reads and writes as a Float. Unknown properties are skipped while reading, so extra fields from
 * the sender cause no errors.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationDataClasses_RetrievedProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDataClasses.RetrievedProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apr")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "apr")

    override fun fromJson(reader: JsonReader): ApplicationDataClasses.RetrievedProduct {
        var apr: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Repeated apr entries overwrite each other, so the last one wins; an explicit
                    // null is rejected.
                    apr = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apr", "apr", reader)
                }
            }
        }
        reader.endObject()
        // An object such as {} reaches here with apr still null and fails as a missing property.
        return ApplicationDataClasses.RetrievedProduct(apr ?: throw Util.missingProperty("apr", "apr", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationDataClasses.RetrievedProduct?) {
        // Callers with a possibly null value must use nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apr")
        this.floatAdapter.toJson(writer, value_.apr)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationDataClasses.RetrievedProduct)"
    }
}
