/*
 * Converts an ApplicationResponse to and from a JSON object with id, customerRef and modifiedDate.
 * fromJson reads id through a non-null String adapter and the other two through a nullable one. It
 * skips unknown names and requires id to be present and non-null. toJson writes the three names in
 * a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_ApplicationResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.ApplicationResponse>() {
    /**
     * Index 0 is id, 1 is customerRef and 2 is modifiedDate. The when branches in fromJson rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("""id""", """customerRef""",
            """modifiedDate""")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), """id""")

    /**
     * customerRef and modifiedDate share this adapter, so both may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            """customerRef""")


    /**
     * The capacity of 64 is 21 for the prefix, 42 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): kotlin.String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ApplicationDataClasses.ApplicationResponse")
                append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationResponse {
        var id: String? = null
        var customerRef: String? = null
        var modifiedDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the adapter returns null, for example on a JSON null, the read fails at
                    // once with unexpectedNull.
                    id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> customerRef = nullableStringAdapter.fromJson(reader)
                2 -> modifiedDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An id that never appeared throws missingProperty here, after endObject. Absent
        // customerRef or modifiedDate simply stay null.
        return uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResponse(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                customerRef = customerRef,
                modifiedDate = modifiedDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResponse?) {
        // A null response is refused. Wrap this adapter with nullSafe() to allow writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("""id""")
        stringAdapter.toJson(writer, value_.id)
        writer.name("""customerRef""")
        nullableStringAdapter.toJson(writer, value_.customerRef)
        writer.name("""modifiedDate""")
        nullableStringAdapter.toJson(writer, value_.modifiedDate)
        writer.endObject()
    }
}
