/*
 * Converts VerifyUsernameResponseData to and from JSON objects with Moshi. The constructor fetches
 * one delegate adapter per value type from the given Moshi. fromJson matches each key against
 * options by index and stores each value in a nullable local, then checks that every required
 * field arrived before building the object. An explicit JSON null for a required field fails as
 * soon as it is read, while a field that never appears fails only after the whole object is
 * consumed. toJson writes all eleven fields back in a fixed order through the same delegates.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyUsernameResponseDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VerifyUsernameResponseData>() {

    /**
     * The key order here defines the index that selectName returns, so the when branches 0 to 10
     * must follow this same order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
            "expiresIn",
            "tokenType",
            "refreshToken",
            "strongCustomerAuthentication",
            "mobile",
            "landline",
            "passcodeChallenge",
            "passcodeIndexesKey",
            "passcodeLength",
            "customerNumber")

    /**
     * Shared by the five required String fields: accessToken, tokenType, refreshToken,
     * passcodeIndexesKey and customerNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    /**
     * Int always has a primitive class, so the !! cannot fail; this delegate serves both expiresIn
     * and passcodeLength.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "expiresIn")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(),
                    "strongCustomerAuthentication")

    /**
     * Used only for mobile and landline, whose reads have no unexpectedNull check, so a JSON null
     * simply leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "mobile")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter<IntArray>(IntArray::class.java,
            emptySet(), "passcodeChallenge")

    @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
    override fun fromJson(reader: JsonReader): VerifyUsernameResponseData {
        reader.beginObject()

        // A null local means the key has not been seen yet; a key that appears twice is
        // overwritten by its later value.
        var accessToken: String? = null
        var expiresIn: Int? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var strongCustomerAuthentication: Boolean? = null
        var mobile: String? = null
        var landline: String? = null
        var passcodeChallenge: IntArray? = null
        var passcodeIndexesKey: String? = null
        var passcodeLength: Int? = null
        var customerNumber: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(this.options)) {
                0 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("accessToken",
                        "accessToken", reader))
                // Example: "expiresIn": null reaches branch 1, intAdapter returns null and
                // unexpectedNull is thrown at once, naming expiresIn.
                1 -> expiresIn = this.intAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("expiresIn",
                        "expiresIn", reader))
                2 -> tokenType = this.stringAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("tokenType",
                        "tokenType", reader))
                3 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("refreshToken",
                        "refreshToken", reader))
                4 -> strongCustomerAuthentication = this.booleanAdapter.fromJson(reader) ?: throw (
                        JsonErrors.unexpectedNull("strongCustomerAuthentication",
                                "strongCustomerAuthentication",
                                reader))

                // A key that is absent and a key with an explicit null both leave mobile null, so
                // the result cannot tell the two cases apart.
                5 -> mobile = this.nullableStringAdapter.fromJson(reader)
                6 -> landline = this.nullableStringAdapter.fromJson(reader)
                7 -> passcodeChallenge = this.intArrayAdapter.fromJson(reader) ?: throw (
                        JsonErrors.unexpectedNull("passcodeChallenge", "passcodeChallenge",
                                reader))

                8 -> passcodeIndexesKey = this.stringAdapter.fromJson(reader) ?: throw (
                        JsonErrors.unexpectedNull("passcodeIndexesKey", "passcodeIndexesKey",
                                reader))

                9 -> passcodeLength = this.intAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("passcodeLength",
                        "passcodeLength", reader))

                10 -> customerNumber = this.stringAdapter.fromJson(reader) ?: throw (
                        JsonErrors.unexpectedNull("customerNumber",
                                "customerNumber", reader))

                -1 -> { // Unknown name, skip it.
                    // Both skips are needed: skipName discards the unmatched key and skipValue
                    // discards its whole value, including nested objects or arrays, which keeps
                    // the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing field is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // This chain reports the first missing field among these five and also smart casts the
        // locals to non-null for the constructor call below; when several are missing, only the
        // earliest in this order is named.
        if (accessToken == null) {
            throw JsonErrors.missingProperty("accessToken", "accessToken", reader)
        } else if (expiresIn == null) {
            throw JsonErrors.missingProperty("expiresIn", "expiresIn", reader)
        } else if (tokenType == null) {
            throw JsonErrors.missingProperty("tokenType", "tokenType", reader)
        } else if (refreshToken == null) {
            throw JsonErrors.missingProperty("refreshToken", "refreshToken", reader)
        } else if (strongCustomerAuthentication == null) {
            throw JsonErrors.missingProperty("strongCustomerAuthentication",
                    "strongCustomerAuthentication",
                    reader)
        }

        // The last four required fields are checked inline by elvis throws, which run in argument
        // order, so passcodeChallenge is reported before customerNumber if both are absent; mobile
        // and landline pass through as null when unseen.
        return VerifyUsernameResponseData(accessToken = accessToken,
                expiresIn = expiresIn,
                tokenType = tokenType,
                refreshToken = refreshToken,
                strongCustomerAuthentication = strongCustomerAuthentication,
                mobile = mobile,
                landline = landline,
                passcodeChallenge = passcodeChallenge ?: throw JsonErrors.missingProperty(
                        "passcodeChallenge", "passcodeChallenge", reader),
                passcodeIndexesKey = passcodeIndexesKey ?: throw JsonErrors.missingProperty(
                        "passcodeIndexesKey", "passcodeIndexesKey", reader),
                passcodeLength = passcodeLength ?: throw JsonErrors.missingProperty(
                        "passcodeLength", "passcodeLength", reader),
                customerNumber = customerNumber ?: throw JsonErrors.missingProperty("customerNumber",
                        "customerNumber", reader))
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() makes
     * it accept null.
     */
    override fun toJson(writer: JsonWriter, value: VerifyUsernameResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        this.stringAdapter.toJson(writer, value.accessToken)
        writer.name("expiresIn")
        this.intAdapter.toJson(writer, value.expiresIn)
        writer.name("tokenType")
        this.stringAdapter.toJson(writer, value.tokenType)
        writer.name("refreshToken")
        this.stringAdapter.toJson(writer, value.refreshToken)
        writer.name("strongCustomerAuthentication")
        this.booleanAdapter.toJson(writer, value.strongCustomerAuthentication)
        // The mobile and landline names are written on every call, and their possibly null values
        // are handed to nullableStringAdapter.
        writer.name("mobile")
        this.nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("landline")
        this.nullableStringAdapter.toJson(writer, value.landline)
        writer.name("passcodeChallenge")
        this.intArrayAdapter.toJson(writer, value.passcodeChallenge)
        writer.name("passcodeIndexesKey")
        this.stringAdapter.toJson(writer, value.passcodeIndexesKey)
        writer.name("passcodeLength")
        this.intAdapter.toJson(writer, value.passcodeLength)
        writer.name("customerNumber")
        this.stringAdapter.toJson(writer, value.customerNumber)
        writer.endObject()
    }

    /**
     * The capacity 48 equals the output length: 21 characters for GeneratedJsonAdapter( plus 26
     * for VerifyUsernameResponseData plus 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("VerifyUsernameResponseData")
            append(')')
        }
    }
}
