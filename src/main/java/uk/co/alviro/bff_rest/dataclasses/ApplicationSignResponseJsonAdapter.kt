/*
 * Converts ApplicationSignResponse to and from JSON, where state is mandatory and customerRef, apr
 * and creditLimit may be null or absent. fromJson collects each known property into a local
 * variable, skips unknown names, and builds the response once the object closes. toJson writes all
 * four names in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationSignResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationSignResponse>() {
    /**
     * Indices follow this order: state 0, customerRef 1, apr 2, creditLimit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "customerRef",
            "apr", "creditLimit")
    private val applicationSignStateAdapter: JsonAdapter<ApplicationSignState> = moshi.adapter(ApplicationSignState::class.java,
            emptySet(), "state")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerRef")
    /**
     * The boxed Double class lets this adapter carry null, and this one instance serves both apr
     * and creditLimit.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "apr")

    override fun fromJson(reader: JsonReader): ApplicationSignResponse {
        var state: ApplicationSignState? = null
        var customerRef: String? = null
        var apr: Double? = null
        var creditLimit: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    state = applicationSignStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                // The nullable properties accept JSON null as it is and stay null when missing, so
                // they never raise an error.
                1 -> customerRef = nullableStringAdapter.fromJson(reader)
                2 -> apr = nullableDoubleAdapter.fromJson(reader)
                3 -> creditLimit = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only state is checked here. For example, {"apr": 1.5} fails because state is missing,
        // while {"state": "DECLINE"} yields a response with three nulls.
        return ApplicationSignResponse(state ?: throw Util.missingProperty("state", "state", reader),
                customerRef, apr, creditLimit)
    }

    override fun toJson(writer: JsonWriter,
                        value_: ApplicationSignResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        this.applicationSignStateAdapter.toJson(writer, value_.state)
        // Null optional values go through the nullable adapters; whether they appear as JSON null
        // depends on the writer's serializeNulls setting.
        writer.name("customerRef")
        this.nullableStringAdapter.toJson(writer, value_.customerRef)
        writer.name("apr")
        this.nullableDoubleAdapter.toJson(writer, value_.apr)
        writer.name("creditLimit")
        this.nullableDoubleAdapter.toJson(writer, value_.creditLimit)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationSignResponse)"
    }
}
