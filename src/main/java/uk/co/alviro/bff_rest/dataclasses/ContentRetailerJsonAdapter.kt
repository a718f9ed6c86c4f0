/*
 * Converts ContentRetailer to and from a JSON object whose keys match its seven property names,
 * using one Moshi adapter for the nullable strings and one for the nullable booleans. Reading
 * collects each known key into a local variable and skips unknown keys. It then builds the object
 * through the primary constructor, or through the reflective defaults constructor when isNew never
 * appeared, so that isNew takes its declared default. The cached constructor is the only state
 * kept between calls, and writing emits the properties in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ContentRetailerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentRetailer>() {

    /**
     * The key order fixes the indexes that selectName returns in fromJson, so inserting or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "logo",
        "name",
        "url",
        "background",
        "isFeatured",
        "isNew",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFeatured")

    /**
     * Looked up lazily on the first read that lacks isNew and reused afterwards. Volatile makes a
     * lookup done on one thread visible to the others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContentRetailer>? = null

    override fun fromJson(reader: JsonReader): ContentRetailer {
        reader.beginObject()
        var description: String? = null
        var logo: String? = null
        var name: String? = null
        var url: String? = null
        var background: String? = null
        var isFeatured: Boolean? = null
        var isNew: Boolean? = null
        // Bit n set means parameter n should take its Kotlin default. Starting at -1 marks all of
        // them, and only the isNew bit (index 6, 0x40) is ever cleared.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> logo = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> background = nullableStringAdapter.fromJson(reader)
                5 -> isFeatured = nullableBooleanAdapter.fromJson(reader)
                6 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                    // Clear the default-value bit for isNew
                    mask = mask and (0x00000040).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0x40 cleared is 0xffffffbf, so this holds exactly when isNew was present. A
        // JSON null there still yields isNew = null, not false.
        if (mask == 0xffffffbf.toInt()) {
            return ContentRetailer(
                description,
                logo,
                name,
                url,
                background,
                isFeatured,
                isNew,
            )
        }

        // The synthetic constructor takes the seven values plus the mask and a marker argument,
        // and only this parameter list matches it.
        val constructor = constructorRef
            ?: ContentRetailer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }

        // When isNew is absent the mask stays -1 and bit 6 is still set, so the constructor
        // ignores the null passed for isNew and applies false.
        return constructor.newInstance(
            description,
            logo,
            name,
            url,
            background,
            isFeatured,
            isNew,
            mask,
            null,
        )
    }

    /**
     * A null value throws instead of writing JSON null, and wrapping the adapter with nullSafe
     * lets callers pass nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ContentRetailer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.name("isFeatured")
        nullableBooleanAdapter.toJson(writer, value_.isFeatured)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContentRetailer").append(')')
    }
}
