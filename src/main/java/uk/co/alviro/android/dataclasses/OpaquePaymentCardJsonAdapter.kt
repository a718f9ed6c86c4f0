/*
 * Reads and writes OpaquePaymentCard as a JSON object with three properties: opc, lastFourDigits
 * and userAddress. All three are required and non-null. fromJson collects each matched value into
 * a local and skips unknown names. It builds the card only after the object closes and every value
 * is present. toJson writes the three properties in the same order, and the nested userAddress
 * object is handed to the OPCContactDetails adapter taken from Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpaquePaymentCardJsonAdapter(moshi: Moshi) : JsonAdapter<OpaquePaymentCard>() {
    /**
     * selectName returns an index into this list: 0 is opc, 1 is lastFourDigits and 2 is
     * userAddress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opc", "lastFourDigits", "userAddress")

    /**
     * Shared by opc and lastFourDigits; the content of the strings, including how many characters
     * lastFourDigits holds, is not checked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "opc")
    private val oPCContactDetailsAdapter: JsonAdapter<OPCContactDetails> =
        moshi.adapter(OPCContactDetails::class.java, emptySet(), "userAddress")

    override fun fromJson(reader: JsonReader): OpaquePaymentCard {
        reader.beginObject()
        var opc: String? = null
        var lastFourDigits: String? = null
        var userAddress: OPCContactDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    opc = stringAdapter.fromJson(reader)
                    // A present but null value throws here; an absent key is caught by the checks
                    // after endObject.
                    if (opc == null) throw JsonErrors.unexpectedNull("opc", "opc", reader)
                }
                1 -> {
                    lastFourDigits = stringAdapter.fromJson(reader)
                    if (lastFourDigits == null) throw JsonErrors.unexpectedNull("lastFourDigits", "lastFourDigits", reader)
                }
                2 -> {
                    userAddress = oPCContactDetailsAdapter.fromJson(reader)
                    if (userAddress == null) throw JsonErrors.unexpectedNull("userAddress", "userAddress", reader)
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so the error names the first missing property;
        // {"opc":"x","lastFourDigits":"1234"} gets past the first two checks and throws at
        // userAddress.
        if (opc == null) throw JsonErrors.missingProperty("opc", "opc", reader)
        if (lastFourDigits == null) throw JsonErrors.missingProperty("lastFourDigits", "lastFourDigits", reader)
        if (userAddress == null) throw JsonErrors.missingProperty("userAddress", "userAddress", reader)
        return OpaquePaymentCard(opc, lastFourDigits, userAddress)
    }

    override fun toJson(writer: JsonWriter, value_: OpaquePaymentCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opc")
        stringAdapter.toJson(writer, value_.opc)
        writer.name("lastFourDigits")
        stringAdapter.toJson(writer, value_.lastFourDigits)
        writer.name("userAddress")
        oPCContactDetailsAdapter.toJson(writer, value_.userAddress)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact result length: 21 for the prefix, 17 for OpaquePaymentCard and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OpaquePaymentCard").append(')')
    }
}
