/*
 * Converts DecisionResponse to and from JSON, delegating state to the DecisionState enum adapter
 * from the Moshi instance and the two references and two amounts to nullable adapters. Only state
 * is mandatory: parsing fails if it is null or missing, while the other four stay null when they
 * are absent or null in the input. Unknown keys are skipped, and writing emits all five properties
 * in declaration order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DecisionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DecisionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state",
            "applicationRef",
            "customerRef",
            "apr",
            "creditLimit")

    /**
     * Resolved from the Moshi instance, so a state string that matches no DecisionState constant
     * makes the read fail inside that enum adapter.
     */
    private val decisionStateAdapter: JsonAdapter<DecisionState> = moshi.adapter(DecisionState::class.java,
            emptySet(), "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "applicationRef")

    /**
     * Uses the boxed Double type so that JSON null maps to a Kotlin null, and apr and creditLimit
     * share this one adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "apr")

    override fun fromJson(reader: JsonReader): DecisionResponse {
        reader.beginObject()
        var state: DecisionState? = null
        var applicationRef: String? = null
        var customerRef: String? = null
        var apr: Double? = null
        var creditLimit: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null state fails at once, while an absent state is caught after
                    // endObject.
                    state = decisionStateAdapter.fromJson(reader)
                    if (state == null) {
                        throw JsonErrors.unexpectedNull("state", "state", reader)
                    }
                }

                1 -> applicationRef = nullableStringAdapter.fromJson(reader)
                2 -> customerRef = nullableStringAdapter.fromJson(reader)
                // A missing or null amount stays null rather than becoming zero.
                3 -> apr = nullableDoubleAdapter.fromJson(reader)
                4 -> creditLimit = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every other field may legitimately be null, so state is the only property checked here.
        if (state == null) {
            throw JsonErrors.missingProperty("state", "state", reader)
        }
        return DecisionResponse(
                state = state,
                applicationRef = applicationRef,
                customerRef = customerRef,
                apr = apr,
                creditLimit = creditLimit
        )
    }

    /**
     * Throws on null input, and the enum adapter writes state back as its JSON name.
     */
    override fun toJson(writer: JsonWriter, value_: DecisionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        decisionStateAdapter.toJson(writer, value_.state)
        writer.name("applicationRef")
        nullableStringAdapter.toJson(writer, value_.applicationRef)
        writer.name("customerRef")
        nullableStringAdapter.toJson(writer, value_.customerRef)
        writer.name("apr")
        nullableDoubleAdapter.toJson(writer, value_.apr)
        writer.name("creditLimit")
        nullableDoubleAdapter.toJson(writer, value_.creditLimit)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DecisionResponse")
                .append(')')
    }
}
