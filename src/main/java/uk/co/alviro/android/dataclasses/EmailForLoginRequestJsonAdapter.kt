/*
 * Converts EmailForLoginRequest to and from a JSON object of eight string fields, using one shared
 * String adapter. fromJson matches keys to their options index, rejects explicit nulls, skips
 * unknown keys, and records in mask0 which of clientId and clientSecret were read. When both were
 * read, it calls the primary constructor. Otherwise it looks up the Kotlin defaults constructor
 * once by reflection, caches it in constructorRef, and passes mask0 so the omitted ones take their
 * declared defaults. The first six fields are required in both paths, and toJson writes all eight
 * keys in the same order as options.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EmailForLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailForLoginRequest>() {
    /**
     * Key order here fixes the indexes selectName returns in fromJson, so reordering or inserting
     * a name must be matched in the when branches and in the mask bits.
     */
    private val options: Options = Options.of(
        "username",
        "hardwareId",
        "osVariant",
        "osVersion",
        "deviceModel",
        "display",
        "clientId",
        "clientSecret",
    )

    /**
     * One String adapter serves every field, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "username"
    )

    /**
     * Filled on the first fromJson call that takes the defaults path. It is volatile so a
     * constructor stored by one thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmailForLoginRequest>? = null

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(EmailForLoginRequest): 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EmailForLoginRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EmailForLoginRequest {
        var username: String? = null
        var hardwareId: String? = null
        var osVariant: String? = null
        var osVersion: String? = null
        var deviceModel: String? = null
        var display: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        // Every bit starts set. Reading clientId clears 0x40 and reading clientSecret clears 0x80,
        // the bits for the seventh and eighth constructor parameters, and a bit still set tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the options index, or -1 for an unknown key; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is an error at once, unlike an absent key, which is only
                // checked after the object ends.
                0 -> username = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "username",
                    "username",
                    reader
                )
                1 -> hardwareId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hardwareId", "hardwareId", reader
                )
                2 -> osVariant = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "osVariant",
                    "osVariant",
                    reader
                )
                3 -> osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "osVersion",
                    "osVersion",
                    reader
                )
                4 -> deviceModel = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "deviceModel", "deviceModel", reader
                )
                5 -> display = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "display",
                    "display",
                    reader
                )
                6 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "clientId", "clientId", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    clientSecret = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "clientSecret",
                        "clientSecret",
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff3f is -1 with 0x40 and 0x80 cleared, so this branch runs only when both clientId
        // and clientSecret were read, and the casts below cannot see null. Example: if only
        // clientId arrived, mask0 is 0xffffffbf and the else branch runs.
        if (mask0 == 0xffffff3f.toInt()) {
            return EmailForLoginRequest(
                username = username ?: throw missingProperty("username", "username", reader),
                hardwareId = hardwareId ?: throw missingProperty(
                    "hardwareId",
                    "hardwareId",
                    reader
                ),
                osVariant = osVariant ?: throw missingProperty("osVariant", "osVariant", reader),
                osVersion = osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
                deviceModel = deviceModel ?: throw missingProperty(
                    "deviceModel",
                    "deviceModel",
                    reader
                ),
                display = display ?: throw missingProperty("display", "display", reader),
                clientId = clientId as String,
                clientSecret = clientSecret as String,
            )
        } else {
            // Eight String parameters plus an Int mask and the marker type match the signature
            // Kotlin gives a constructor with default arguments.
            val localConstructor: Constructor<EmailForLoginRequest> =
                this.constructorRef ?: EmailForLoginRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Missing required fields still throw here. clientId or clientSecret may be null, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                username ?: throw missingProperty("username", "username", reader),
                hardwareId ?: throw missingProperty("hardwareId", "hardwareId", reader),
                osVariant ?: throw missingProperty("osVariant", "osVariant", reader),
                osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
                deviceModel ?: throw missingProperty("deviceModel", "deviceModel", reader),
                display ?: throw missingProperty("display", "display", reader),
                clientId,
                clientSecret,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are refused, so callers writing nullable values wrap this adapter with
     * nullSafe(). Every field is written, including clientId and clientSecret when they came from
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value: EmailForLoginRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("hardwareId")
        stringAdapter.toJson(writer, value.hardwareId)
        writer.name("osVariant")
        stringAdapter.toJson(writer, value.osVariant)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("display")
        stringAdapter.toJson(writer, value.display)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.endObject()
    }
}
