/*
 * Converts InterstitialData to and from a six-key JSON object. fromJson reads keys in any order
 * into nullable locals and skips unknown keys. It then builds the object directly, or, when
 * actionLinks was absent, through a cached reflective constructor that takes a bit mask so the
 * class supplies its own default for that field. toJson writes all six keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class InterstitialDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialData>() {
    /**
     * Key order fixes the indices selectName returns in fromJson, so 0 is interstitialId and 5 is
     * isDismissible; reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interstitialId", "heading",
            "subHeading", "content", "actionLinks", "isDismissible")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "interstitialId")

    private val listOfNotificationActionAdapter: JsonAdapter<List<NotificationAction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NotificationAction::class.java),
            emptySet(), "actionLinks")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isDismissible")

    /**
     * Constructor looked up on first use; volatile so other threads see the stored value, and if
     * two threads race, both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InterstitialData>? = null

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InterstitialData").append(')')
    }

    override fun fromJson(reader_: JsonReader): InterstitialData = reader_.run {
        beginObject()
        // Bit mask for the constructor's default parameters: it starts with every bit set, and bit
        // 4 (0x10) is cleared only when actionLinks, the fifth parameter, is read.
        var mask0 = -1
        var interstitialId_: String? = null
        var heading_: String? = null
        var subHeading_: String? = null
        var content_: String? = null
        var actionLinks_: List<NotificationAction>? = null
        var isDismissible_: Boolean? = null
        while (hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; an explicit JSON
            // null for any known key throws at once, while a missing key is only reported after
            // the loop.
            when (selectName(options)) {
                0 -> interstitialId_ = stringAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("interstitialId",
                        "interstitialId", reader_)
                1 -> heading_ = stringAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("heading", "heading",
                        reader_)
                2 -> subHeading_ = stringAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("subHeading",
                        "subHeading", reader_)
                3 -> content_ = stringAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("content", "content",
                        reader_)
                4 -> {
                    actionLinks_ = listOfNotificationActionAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("actionLinks",
                            "actionLinks", reader_)
                    // Example: -1 (0xffffffff) and 0xffffffef gives 0xffffffef, which the check
                    // after endObject reads as actionLinks supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> isDismissible_ = booleanAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("isDismissible",
                        "isDismissible", reader_)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Equal only when actionLinks was read, so the cast below never meets null; the other five
        // fields still throw missingProperty if their keys never appeared.
        if (mask0 == 0xffffffef.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return@run InterstitialData(
                interstitialId = interstitialId_ ?: throw JsonErrors.missingProperty("interstitialId", "interstitialId",
                        reader_),
                heading = heading_ ?: throw JsonErrors.missingProperty("heading", "heading", reader_),
                subHeading = subHeading_ ?: throw JsonErrors.missingProperty("subHeading", "subHeading", reader_),
                content = content_ ?: throw JsonErrors.missingProperty("content", "content", reader_),
                actionLinks = actionLinks_ as List<NotificationAction>,
                isDismissible = isDismissible_ ?: throw JsonErrors.missingProperty("isDismissible", "isDismissible",
                        reader_)
            )
        } else {
            // Takes the six fields plus an int mask and a marker type; the parameter types must
            // match the class exactly or the lookup throws.
            val localConstructor: Constructor<InterstitialData> = this@InterstitialDataJsonAdapter.constructorRef ?:
                    InterstitialData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, List::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this@InterstitialDataJsonAdapter.constructorRef = it }
            // Here actionLinks_ is still null, and mask bit 4 still set tells the constructor to
            // use its own default for it; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                interstitialId_ ?: throw JsonErrors.missingProperty("interstitialId", "interstitialId", reader_),
                heading_ ?: throw JsonErrors.missingProperty("heading", "heading", reader_),
                subHeading_ ?: throw JsonErrors.missingProperty("subHeading", "subHeading", reader_),
                content_ ?: throw JsonErrors.missingProperty("content", "content", reader_),
                actionLinks_,
                isDismissible_ ?: throw JsonErrors.missingProperty("isDismissible", "isDismissible", reader_),
                mask0,
                null
            )
        }
    }

    /**
     * Writes keys in the same order as the options list; a null value is rejected, so callers
     * needing nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer_: JsonWriter, value_: InterstitialData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.run {
            beginObject()
            name("interstitialId")
            stringAdapter.toJson(this, value_.interstitialId)
            name("heading")
            stringAdapter.toJson(this, value_.heading)
            name("subHeading")
            stringAdapter.toJson(this, value_.subHeading)
            name("content")
            stringAdapter.toJson(this, value_.content)
            name("actionLinks")
            listOfNotificationActionAdapter.toJson(this, value_.actionLinks)
            name("isDismissible")
            booleanAdapter.toJson(this, value_.isDismissible)
            endObject()
        }
    }
}
