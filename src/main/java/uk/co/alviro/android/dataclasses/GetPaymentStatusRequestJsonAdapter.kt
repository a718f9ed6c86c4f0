/*
 * Converts between a JSON object holding one paymentId string and GetPaymentStatusRequest,
 * matching keys against a prebuilt option table and passing the value to a String adapter from
 * Moshi. Reading requires the key to be present and non-null, and writing emits only that key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPaymentStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPaymentStatusRequest>() {
    /**
     * Index 0 in the when of fromJson is paymentId, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun fromJson(reader: JsonReader): GetPaymentStatusRequest {
        reader.beginObject()

        var paymentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("paymentId", "paymentId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is consumed, so a missing key fails here while a
        // JSON null fails earlier at the read.
        return GetPaymentStatusRequest(
            paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId", "paymentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetPaymentStatusRequest").append(')')
    }
}
