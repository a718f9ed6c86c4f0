/*
 * Maps SetSpendCapRequest to and from a JSON object with the keys capAmount, typeOfCap and
 * typeofAlert. fromJson sends each known key to an int adapter or a string adapter fetched from
 * Moshi at construction, and it skips other keys. The request is built only after the object ends,
 * so all three keys must be present and not null. toJson writes the three keys in the same fixed
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetSpendCapRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetSpendCapRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(SetSpendCapRequest)"

    /**
     * The key names differ in case (typeOfCap versus typeofAlert), and selectName matches them
     * exactly. A key spelled "typeOfAlert" would therefore be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("capAmount",
            "typeOfCap",
            "typeofAlert")

    /**
     * This one adapter is shared by both int fields, capAmount and typeofAlert.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "capAmount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeOfCap")

    public override fun fromJson(reader: JsonReader): SetSpendCapRequest {
        var capAmount: Int? = null
        var typeOfCap: String? = null
        var typeofAlert: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> capAmount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("capAmount",
                        "capAmount", reader)
                1 -> typeOfCap = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "typeOfCap", "typeOfCap", reader)
                2 -> typeofAlert = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "typeofAlert", "typeofAlert", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in the order capAmount, typeOfCap, typeofAlert, so when several are
        // missing the error names the earliest. For example, {"typeOfCap":"x"} reports capAmount.
        return SetSpendCapRequest(capAmount = capAmount ?: throw JsonErrors.missingProperty("capAmount",
                "capAmount", reader), typeOfCap = typeOfCap ?: throw JsonErrors.missingProperty("typeOfCap",
                "typeOfCap", reader), typeofAlert = typeofAlert ?: throw JsonErrors.missingProperty("typeofAlert",
                "typeofAlert", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: SetSpendCapRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capAmount")
        intAdapter.toJson(writer, value_.capAmount)
        writer.name("typeOfCap")
        stringAdapter.toJson(writer, value_.typeOfCap)
        writer.name("typeofAlert")
        intAdapter.toJson(writer, value_.typeofAlert)
        writer.endObject()
    }
}
