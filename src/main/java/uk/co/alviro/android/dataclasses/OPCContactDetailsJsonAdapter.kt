/*
 * Converts OPCContactDetails to and from a flat JSON object of eight string fields, all optional.
 * A single nullable string adapter from Moshi handles every field. Writing always emits all eight
 * keys in fixed order, writing null for empty fields. Reading takes keys in any order and skips
 * unknown ones. A missing key and an explicit null both end up as a null property, so reading
 * never fails for absent data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OPCContactDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OPCContactDetails>() {
    /**
     * Each name's position is the index that selectName returns, and it must match the numbered
     * branches in fromJson, for example 7 for postalCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phoneNumber", "address1", "address2", "countryCode", "locality", "administrativeArea", "postalCode")

    /**
     * All eight properties are String?, so this one adapter is reused for every field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        // Capacity 39 is 21 prefix characters plus 17 for the class name plus the closing
        // parenthesis.
        val adapterName = StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("OPCContactDetails")
            .append(')')
            .toString()
        return adapterName
    }

    override fun toJson(writer: JsonWriter, value_: OPCContactDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value_.locality)
        writer.name("administrativeArea")
        nullableStringAdapter.toJson(writer, value_.administrativeArea)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OPCContactDetails {
        // Every local starts as null, so a key absent from the input leaves its property null.
        var name: String? = null
        var phoneNumber: String? = null
        var address1: String? = null
        var address2: String? = null
        var countryCode: String? = null
        var locality: String? = null
        var administrativeArea: String? = null
        var postalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence is kept.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                2 -> address1 = nullableStringAdapter.fromJson(reader)
                3 -> address2 = nullableStringAdapter.fromJson(reader)
                4 -> countryCode = nullableStringAdapter.fromJson(reader)
                5 -> locality = nullableStringAdapter.fromJson(reader)
                6 -> administrativeArea = nullableStringAdapter.fromJson(reader)
                7 -> postalCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is checked for presence here, so construction succeeds even for an empty
        // object, giving all-null details.
        return OPCContactDetails(
            name = name,
            phoneNumber = phoneNumber,
            address1 = address1,
            address2 = address2,
            countryCode = countryCode,
            locality = locality,
            administrativeArea = administrativeArea,
            postalCode = postalCode
        )
    }
}
