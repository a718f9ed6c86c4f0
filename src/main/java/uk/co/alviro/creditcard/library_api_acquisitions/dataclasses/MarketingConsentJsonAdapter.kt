/*
 * Converts MarketingConsent to and from a JSON object through Moshi's reader and writer. Reading
 * walks the keys once, matches each against a fixed key table, and hands each matched value to one
 * shared nullable Boolean adapter; the collected locals then build the data class. Writing emits
 * the same five keys in a fixed order, so both directions agree on naming.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingConsentJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingConsent>() {

    /**
     * fromJson's when branches depend on this order: 0 is email and 4 is online-digital.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("email", "post", "sms", "phone", "online-digital")

    /**
     * Asks for the boxed Boolean type, so a JSON null can come back as null rather than failing as
     * a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "email")

    override fun fromJson(reader: JsonReader): MarketingConsent {
        var email: Boolean? = null
        var post: Boolean? = null
        var sms: Boolean? = null
        var phone: Boolean? = null
        var push: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableBooleanAdapter.fromJson(reader)
                1 -> post = nullableBooleanAdapter.fromJson(reader)
                2 -> sms = nullableBooleanAdapter.fromJson(reader)
                3 -> phone = nullableBooleanAdapter.fromJson(reader)
                4 -> push = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketingConsent(
                email = email,
                post = post,
                sms = sms,
                phone = phone,
                push = push
        )
    }

    override fun toJson(writer: JsonWriter, value: MarketingConsent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableBooleanAdapter.toJson(writer, value.email)
        writer.name("post")
        nullableBooleanAdapter.toJson(writer, value.post)
        writer.name("sms")
        nullableBooleanAdapter.toJson(writer, value.sms)
        writer.name("phone")
        nullableBooleanAdapter.toJson(writer, value.phone)
        writer.name("online-digital")
        nullableBooleanAdapter.toJson(writer, value.push)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length: 21 for GeneratedJsonAdapter( plus 16 for the class
     * name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MarketingConsent").append(')')
    }
}
