/*
 * Converts PasscodeInput objects to and from JSON objects through Moshi. fromJson matches each
 * name against the option table, hands the value to a list adapter for passcodeDetails or to one
 * shared string adapter for the five string fields, and skips unknown names. It records in an int
 * bitmask whether clientId and clientSecret were read. If both were read it calls the plain
 * constructor; otherwise it looks up, caches and calls the constructor that takes that mask and
 * fills in defaults. toJson writes all six fields in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class PasscodeInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasscodeInput>() {
    /**
     * The order of these names fixes the indexes selectName returns, so index 0 is passcodeDetails
     * and index 5 is clientSecret; the when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passcodeDetails",
        "passcodeIndexesKey", "deviceId", "brand", "clientId", "clientSecret")

    private val listOfPasscodeDigitAdapter: JsonAdapter<List<PasscodeDigit>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PasscodeDigit::class.java), emptySet(), "passcodeDetails")

    /**
     * One String adapter is reused for all five string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passcodeIndexesKey")

    @Volatile
    private var constructorRef: Constructor<PasscodeInput>? = null

    override fun fromJson(reader: JsonReader): PasscodeInput {
        var passcodeDetails: List<PasscodeDigit>? = null
        var passcodeIndexesKey: String? = null
        var deviceId: String? = null
        var brand: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        // All bits start set, and each defaulted field that is read clears its own bit, so any bit
        // still set tells the constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name and its whole value are dropped instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws for every field, including the defaulted ones;
                    // only leaving a field out is tolerated, and only for clientId and
                    // clientSecret.
                    passcodeDetails = listOfPasscodeDigitAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("passcodeDetails", "passcodeDetails", reader)
                }
                1 -> {
                    passcodeIndexesKey = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("passcodeIndexesKey", "passcodeIndexesKey",
                                    reader)
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("deviceId", "deviceId", reader)
                }
                3 -> {
                    brand = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("brand", "brand", reader)
                }
                4 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("clientId", "clientId", reader)
                    // Present in JSON: clear bit 0x10 so the default value is not applied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    clientSecret = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("clientSecret", "clientSecret", reader)
                    // Present in JSON: clear bit 0x20 so the default value is not applied.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Worked example: with both fields present, -1 and 0xffffffef and 0xffffffdf gives
        // 0xffffffcf, so this branch runs and the casts below cannot see null. With only clientId
        // present the mask stays 0xffffffdf and the reflective path below runs.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PasscodeInput(
                passcodeDetails = passcodeDetails ?: throw
                        JsonErrors.missingProperty("passcodeDetails", "passcodeDetails", reader),
                passcodeIndexesKey = passcodeIndexesKey ?: throw
                        JsonErrors.missingProperty("passcodeIndexesKey", "passcodeIndexesKey",
                                reader),
                deviceId = deviceId ?: throw
                        JsonErrors.missingProperty("deviceId", "deviceId", reader),
                brand = brand ?: throw
                        JsonErrors.missingProperty("brand", "brand", reader),
                clientId = clientId as String,
                clientSecret = clientSecret as String
            )
        }
        // Some defaults are needed: use the synthetic constructor that takes the mask
        @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val constructor = this.constructorRef ?:
                PasscodeInput::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The four required fields still throw missingProperty when absent. clientId or
        // clientSecret may be null here, and the constructor replaces them with defaults where
        // their mask bit is still set. The trailing null fills the marker parameter.
        val result = constructor.newInstance(
                passcodeDetails ?: throw JsonErrors.missingProperty("passcodeDetails",
                        "passcodeDetails", reader),
                passcodeIndexesKey ?: throw JsonErrors.missingProperty("passcodeIndexesKey",
                        "passcodeIndexesKey", reader),
                deviceId ?: throw JsonErrors.missingProperty("deviceId", "deviceId",
                        reader),
                brand ?: throw JsonErrors.missingProperty("brand", "brand", reader),
                clientId, // Parameter with default value, may be absent from JSON
                clientSecret, // Parameter with default value, may be absent from JSON
                mask0,
                null
        )
        return result
    }

    /**
     * Every field is written on each call, including clientId and clientSecret when they hold
     * default values, so the output always has all six names.
     */
    override fun toJson(writer: JsonWriter, value_: PasscodeInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("passcodeDetails")
        listOfPasscodeDigitAdapter.toJson(writer, value_.passcodeDetails)
        writer.name("passcodeIndexesKey")
        stringAdapter.toJson(writer, value_.passcodeIndexesKey)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PasscodeInput").append(')')
    }
}
