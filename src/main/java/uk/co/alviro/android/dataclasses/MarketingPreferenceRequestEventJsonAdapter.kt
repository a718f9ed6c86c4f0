/*
 * Reads and writes MarketingPreferenceRequestEvent as a JSON object with five keys: type plus the
 * push, email, sms and inbox flags. fromJson fills five nullable locals while it scans the keys in
 * any order. After endObject it insists on each one before calling the constructor, so a result is
 * never built with a missing value. toJson writes the keys in a fixed order, sending type to the
 * request-type enum adapter and every flag to a single shared boolean adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingPreferenceRequestEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferenceRequestEvent>() {
    /**
     * The when in fromJson relies on these positions: type is 0 and inbox is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "push", "email", "sms",
        "inbox")

    private val marketingPreferenceRequestEventTypeAdapter:
        JsonAdapter<MarketingPreferenceRequestEventType> =
            moshi.adapter(MarketingPreferenceRequestEventType::class.java, emptySet(), "type")

    /**
     * The same boolean adapter decodes and encodes all four flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "push")

    override fun fromJson(reader: JsonReader): MarketingPreferenceRequestEvent {
        var type: MarketingPreferenceRequestEventType? = null
        var push: Boolean? = null
        var email: Boolean? = null
        var sms: Boolean? = null
        var inbox: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"push":true,"extra":1}, push matches index 1 and is decoded, while "extra"
            // yields -1 and leaves the name unread, so skipName and skipValue discard it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = marketingPreferenceRequestEventTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // A key present with a null value fails here, naming the field, before any
                        // later keys are read.
                        throw JsonErrors.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    push = booleanAdapter.fromJson(reader)
                    if (push == null) {
                        throw JsonErrors.unexpectedNull("push", "push", reader)
                    }
                }
                2 -> {
                    email = booleanAdapter.fromJson(reader)
                    if (email == null) {
                        throw JsonErrors.unexpectedNull("email", "email", reader)
                    }
                }
                3 -> {
                    sms = booleanAdapter.fromJson(reader)
                    if (sms == null) {
                        throw JsonErrors.unexpectedNull("sms", "sms", reader)
                    }
                }
                4 -> {
                    inbox = booleanAdapter.fromJson(reader)
                    if (inbox == null) {
                        throw JsonErrors.unexpectedNull("inbox", "inbox", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported one at a time in this order, so {"push":true} fails on type
        // first.
        if (type == null) {
            throw JsonErrors.missingProperty("type", "type", reader)
        }

        if (push == null) {
            throw JsonErrors.missingProperty("push", "push", reader)
        }

        if (email == null) {
            throw JsonErrors.missingProperty("email", "email", reader)
        }

        if (sms == null) {
            throw JsonErrors.missingProperty("sms", "sms", reader)
        }

        if (inbox == null) {
            throw JsonErrors.missingProperty("inbox", "inbox", reader)
        }

        return MarketingPreferenceRequestEvent(
            type = type,
            push = push,
            email = email,
            sms = sms,
            inbox = inbox
        )
    }

    /**
     * Null input is refused with an exception; callers get JSON null written only by wrapping the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MarketingPreferenceRequestEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("type")
        marketingPreferenceRequestEventTypeAdapter.toJson(writer, value_.type)

        writer.name("push")
        booleanAdapter.toJson(writer, value_.push)

        writer.name("email")
        booleanAdapter.toJson(writer, value_.email)

        writer.name("sms")
        booleanAdapter.toJson(writer, value_.sms)

        writer.name("inbox")
        booleanAdapter.toJson(writer, value_.inbox)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length: a 21-character prefix, a 31-character class name and the closing
        // parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("MarketingPreferenceRequestEvent").append(')')
        }
    }
}
