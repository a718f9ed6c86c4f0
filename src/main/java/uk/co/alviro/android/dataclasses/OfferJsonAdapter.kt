/*
 * Converts between an Offer and its JSON object for Moshi. fromJson reads the object one name at a
 * time and matches each name against the options table. It stores each value in a local variable,
 * then checks the required properties after the object closes and builds the Offer. toJson writes
 * every property back in a fixed order. The adapters are fetched once from the Moshi passed to the
 * constructor, and both directions share them. Seven properties must be present and non-null; only
 * expires may be absent or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {
    /**
     * Order matters: selectName returns the matched name's index in this list, so 0 is id and 7 is
     * expires, and the when branches in fromJson rely on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "shortText", "longText",
            "image", "widgetSize", "actionData", "expires")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Typed as Any so image accepts whatever JSON value arrives, not only a string.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "image")
    private val listOfActionDataAdapter: JsonAdapter<List<ActionData>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ActionData::class.java), emptySet(), "actionData")
    /**
     * Same String type as stringAdapter, but declared nullable so a JSON null for expires is
     * accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expires")

    override fun fromJson(reader: JsonReader): Offer {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var shortText: String? = null
        var longText: String? = null
        var image: Any? = null
        var widgetSize: String? = null
        var actionData: List<ActionData>? = null
        var expires: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1->run {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a required property fails here, while an absent one fails
                    // later in the missingProperty checks; if a key repeats, the last value read
                    // wins.
                    if (id == null) throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw JsonErrors.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    shortText = stringAdapter.fromJson(reader)
                    if (shortText == null) {
                        throw JsonErrors.unexpectedNull("shortText", "shortText", reader)
                    }
                }
                3 -> {
                    longText = stringAdapter.fromJson(reader)
                    if (longText == null) throw JsonErrors.unexpectedNull("longText", "longText", reader)
                }
                4 -> {
                    image = anyAdapter.fromJson(reader)
                    if (image == null) throw JsonErrors.unexpectedNull("image", "image", reader)
                }
                5 -> {
                    widgetSize = stringAdapter.fromJson(reader)
                    if (widgetSize == null) {
                        throw JsonErrors.unexpectedNull("widgetSize", "widgetSize", reader)
                    }
                }
                6 -> {
                    actionData = listOfActionDataAdapter.fromJson(reader)
                    if (actionData == null) {
                        throw JsonErrors.unexpectedNull("actionData", "actionData", reader)
                    }
                }
                7 -> {
                    // No null check, so a null or absent expires leaves the Offer's expires null.
                    expires = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, once every key has been seen; for example, an
        // object with id and title but no shortText throws at the shortText check.
        if (id == null) throw JsonErrors.missingProperty("id", "id", reader)
        if (title == null) throw JsonErrors.missingProperty("title", "title", reader)
        if (shortText == null) throw JsonErrors.missingProperty("shortText", "shortText", reader)
        if (longText == null) throw JsonErrors.missingProperty("longText", "longText", reader)
        if (image == null) throw JsonErrors.missingProperty("image", "image", reader)
        if (widgetSize == null) throw JsonErrors.missingProperty("widgetSize", "widgetSize", reader)
        if (actionData == null) throw JsonErrors.missingProperty("actionData", "actionData", reader)
        return Offer(id, title, shortText, longText, image, widgetSize, actionData, expires)
    }

    override fun toJson(writer: JsonWriter, value_: Offer?) {
        if (value_ == null) {
            // A null Offer is refused here; wrapping this adapter with nullSafe() writes a JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("shortText")
        stringAdapter.toJson(writer, value_.shortText)
        writer.name("longText")
        stringAdapter.toJson(writer, value_.longText)
        writer.name("image")
        anyAdapter.toJson(writer, value_.image)
        writer.name("widgetSize")
        stringAdapter.toJson(writer, value_.widgetSize)
        writer.name("actionData")
        listOfActionDataAdapter.toJson(writer, value_.actionData)
        // expires is always named, but when its value is null, whether the pair appears depends on
        // the writer's serializeNulls setting.
        writer.name("expires")
        nullableStringAdapter.toJson(writer, value_.expires)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of the result: 21 for the prefix, 5 for Offer and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }
}
