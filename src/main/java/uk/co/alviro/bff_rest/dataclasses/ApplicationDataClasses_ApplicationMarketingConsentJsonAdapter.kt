/*
 * Converts an ApplicationMarketingConsent to and from a JSON object with five optional boolean
 * channel flags. fromJson matches each name against options, reads the known ones through one
 * shared nullable Boolean adapter and skips any others. toJson writes all five names in a fixed
 * order. No field is required, so every flag may end up null.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_ApplicationMarketingConsentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.ApplicationMarketingConsent>() {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * when branches in fromJson (email is 0, online is 4).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("""email""",
            """post""", """sms""", """phone""", """online""")

    /**
     * One adapter serves all five flags. The "email" argument is only the field name that Moshi
     * puts into lookup error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), """email""")


    /**
     * The capacity of 72 is the exact length: 21 for the prefix, 50 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(72) {
        append("GeneratedJsonAdapter(").append("ApplicationDataClasses.ApplicationMarketingConsent")
                append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationMarketingConsent {
        var email: Boolean? = null
        var post: Boolean? = null
        var sms: Boolean? = null
        var phone: Boolean? = null
        var online: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name. On -1 it does not, so the name has to be
            // skipped before its value. A repeated name overwrites the earlier value, and a name
            // that never appears leaves its flag null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = nullableBooleanAdapter.fromJson(reader)
                1 -> post = nullableBooleanAdapter.fromJson(reader)
                2 -> sms = nullableBooleanAdapter.fromJson(reader)
                3 -> phone = nullableBooleanAdapter.fromJson(reader)
                4 -> online = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMarketingConsent(
                email = email,
                post = post,
                sms = sms,
                phone = phone,
                online = online
        )
    }

    override fun toJson(writer: JsonWriter, value_: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMarketingConsent?) {
        // A null value is refused here rather than written, so callers that may pass null must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null flags are still passed to the writer. Whether they show up in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("""email""")
        nullableBooleanAdapter.toJson(writer, value_.email)
        writer.name("""post""")
        nullableBooleanAdapter.toJson(writer, value_.post)
        writer.name("""sms""")
        nullableBooleanAdapter.toJson(writer, value_.sms)
        writer.name("""phone""")
        nullableBooleanAdapter.toJson(writer, value_.phone)
        writer.name("""online""")
        nullableBooleanAdapter.toJson(writer, value_.online)
        writer.endObject()
    }
}
