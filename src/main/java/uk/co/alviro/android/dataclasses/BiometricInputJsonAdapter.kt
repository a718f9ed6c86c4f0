/*
 * Maps BiometricInput to and from a flat JSON object of six string fields. fromJson reads names in
 * any order through the shared OPTIONS table. It sends deviceId and brand through a non-null
 * string adapter, sends the four identifiers through a nullable one, and skips unknown keys. Once
 * the object closes, it requires that deviceId and brand were seen before it builds the instance.
 * toJson writes all six names on every call, passing null optional identifiers to the nullable
 * adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BiometricInputJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricInput>() {

    private companion object {
        /**
         * Each name's index is its branch number in fromJson, from 0 for deviceId to 5 for
         * journeyId, so this list order and the when branches must change together.
         */
        val OPTIONS = JsonReader.Options.of(
            "deviceId",
            "brand",
            "deviceTransactionId",
            "bbScoringTransactionId",
            "sessionId",
            "journeyId"
        )
    }

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")
    /**
     * One nullable adapter is shared by all four optional fields, even though it is created with
     * deviceTransactionId's name.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "deviceTransactionId")

    override fun fromJson(reader: JsonReader): BiometricInput {
        reader.beginObject()
        var deviceId: String? = null
        var brand: String? = null
        var deviceTransactionId: String? = null
        var bbScoringTransactionId: String? = null
        var sessionId: String? = null
        var journeyId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // A JSON null for deviceId throws here at once, so unexpectedNull covers an
                // explicit null and missingProperty below covers an absent key.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "deviceId",
                    "deviceId",
                    reader
                )
                1 -> brand =
                    stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("brand", "brand", reader)
                // Optional fields accept JSON null and absence alike, and both leave the value
                // null.
                2 -> deviceTransactionId = nullableStringAdapter.fromJson(reader)
                3 -> bbScoringTransactionId = nullableStringAdapter.fromJson(reader)
                4 -> sessionId = nullableStringAdapter.fromJson(reader)
                5 -> journeyId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: the input {"brand":"x"} passes the loop, then throws missingProperty here for
        // deviceId.
        deviceId ?: throw JsonErrors.missingProperty("deviceId", "deviceId", reader)
        brand ?: throw JsonErrors.missingProperty("brand", "brand", reader)

        return BiometricInput(deviceId, brand, deviceTransactionId, bbScoringTransactionId, sessionId, journeyId)
    }

    override fun toJson(writer: JsonWriter, value: BiometricInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("deviceTransactionId")
        // A null optional field is written through nullValue, which drops the name as well unless
        // the writer has serializeNulls set.
        nullableStringAdapter.toJson(writer, value.deviceTransactionId)
        writer.name("bbScoringTransactionId")
        nullableStringAdapter.toJson(writer, value.bbScoringTransactionId)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("journeyId")
        nullableStringAdapter.toJson(writer, value.journeyId)
        writer.endObject()
    }

    override fun toString(): String {
        val input = "BiometricInput"
        val length = "GeneratedJsonAdapter(".length + input.length + 1
        return StringBuilder(length).append("GeneratedJsonAdapter(").append(input).append(')').toString()
    }
}
