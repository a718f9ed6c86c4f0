/*
 * Converts SavedCard to and from a JSON object whose six keys map one to one onto its properties.
 * Three value adapters are looked up once: a String adapter shared by the four text fields, a
 * Boolean adapter for default, and a nullable Boolean adapter for isNewCardNotSavedYet. fromJson
 * collects values in any order and skips unknown keys, then requires every field except
 * isNewCardNotSavedYet. toJson writes all six keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SavedCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavedCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "lastFourDigits",
            "default", "scheme", "expiryDate", "isNewCardNotSavedYet")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "default")
    /**
     * Boolean::class.javaObjectType asks for the boxed type, so this adapter can yield null where
     * the primitive Boolean adapter above cannot.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewCardNotSavedYet")

    override fun fromJson(reader: JsonReader): SavedCard {
        var token: String? = null
        var lastFourDigits: String? = null
        var default: Boolean? = null
        var scheme: String? = null
        var expiryDate: String? = null
        var isNewCardNotSavedYet: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options, so adding a key there means adding
            // a branch here with the matching number. The -1 branch covers any name not listed.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                1 -> lastFourDigits = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastFourDigits", "lastFourDigits", reader)
                2 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
                    "default", reader)
                3 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme",
                    "scheme", reader)
                4 -> expiryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
                    "expiryDate", reader)
                // There is no null check here, so a JSON null and an absent key both leave the
                // local null, and the constructor accepts that.
                5 -> isNewCardNotSavedYet = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject. An object such as {"token":"t"} therefore
        // fails naming lastFourDigits, the first absent required field in argument order.
        return SavedCard(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            lastFourDigits = lastFourDigits ?: throw Util.missingProperty("lastFourDigits",
                "lastFourDigits", reader),
            default = default ?: throw Util.missingProperty("default", "default", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
            isNewCardNotSavedYet = isNewCardNotSavedYet
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavedCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("lastFourDigits")
        stringAdapter.toJson(writer, value_.lastFourDigits)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("isNewCardNotSavedYet")
        nullableBooleanAdapter.toJson(writer, value_.isNewCardNotSavedYet)
        writer.endObject()
    }

    /**
     * 31 is the label length: 21 for the prefix, 9 for SavedCard and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SavedCard").append(')')
    }
}
