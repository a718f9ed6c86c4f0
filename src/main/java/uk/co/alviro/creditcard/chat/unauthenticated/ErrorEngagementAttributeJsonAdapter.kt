/*
 * Converts ErrorEngagementAttribute to and from a JSON object with the keys "type" and "error". It
 * passes the string to a String adapter and the nested object to the ErrorDescription adapter,
 * both taken from the same Moshi instance. While reading, a bit mask records whether "type"
 * appeared. If it did not, the class default is applied through Kotlin's synthetic defaults
 * constructor, which is found once by reflection and then cached. Writing always emits both keys.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ErrorEngagementAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorEngagementAttribute>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "error")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "type")

    private val errorDescriptionAdapter: JsonAdapter<ErrorEngagementAttribute.ErrorDescription> =
        moshi.adapter(ErrorEngagementAttribute.ErrorDescription::class.java, emptySet<Annotation>(), "error")

    // Cached synthetic constructor used when "type" has to fall back to its default
    @Volatile
    private var constructorRef: Constructor<ErrorEngagementAttribute>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ErrorEngagementAttribute)"

    override fun fromJson(reader: JsonReader): ErrorEngagementAttribute {
        var type: String? = null
        var error: ErrorEngagementAttribute.ErrorDescription? = null
        // Bit 0 set means "type" still needs its default. The mask starts at -1 with every bit
        // set, and reading type clears bit 0 to give -2.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. A repeated key overwrites the
            // earlier value, and an explicit null for either key throws.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // "type" was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> error =
                    errorDescriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means type was read, so the primary constructor is used. For example, {"error":{...}}
        // alone leaves -1 and takes the reflective branch, where the mask makes Kotlin substitute
        // "error" for the null type.
        return if (mask0 == -2)
            ErrorEngagementAttribute(type as String, error ?: throw Util.missingProperty("error", "error", reader))
        else {
            val localConstructor: Constructor<ErrorEngagementAttribute> = this.constructorRef
                ?: ErrorEngagementAttribute::class.java.getDeclaredConstructor(
                    String::class.java,
                    ErrorEngagementAttribute.ErrorDescription::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Error is checked before both
            // constructor calls, so a missing error throws missingProperty on either branch.
            localConstructor.newInstance(
                type,
                error ?: throw Util.missingProperty("error", "error", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorEngagementAttribute?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("error")
        errorDescriptionAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
