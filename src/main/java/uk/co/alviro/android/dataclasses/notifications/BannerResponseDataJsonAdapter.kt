/*
 * Converts a JSON object holding a banner list to and from BannerResponseData with Moshi. fromJson
 * reads each key, sends "banners" to a list adapter and skips every other key, while a bit mask
 * records whether "banners" was seen. If it was seen, the primary constructor is called directly.
 * If not, a reflective constructor that takes the mask and a marker is looked up once, cached in
 * constructorRef and used for every later missing-key read. toJson writes the "banners" key every
 * time.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

class BannerResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerResponseData>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * both just look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BannerResponseData>? = null

    /**
     * selectName returns 0 for "banners" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banners")

    private val listOfBannerDataAdapter: JsonAdapter<List<BannerData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BannerData::class.java),
            emptySet(), "banners")

    override fun fromJson(reader: JsonReader): BannerResponseData {
        var bannerResponse: List<BannerData>? = null
        // Bit set while "banners" is absent, so the constructor default applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerResponse = listOfBannerDataAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("banners", "banners", reader)
                    // Clears bit 0, so mask0 goes from -1 (all bits set) to -2.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -2 only after "banners" was read, and a JSON null there has already thrown, so
        // the cast below cannot meet null.
        if (mask0 == (1 shl 0).inv()) {
            return BannerResponseData(bannerResponse as List<BannerData>)
        }
        val localConstructor: Constructor<BannerResponseData> = this.constructorRef
            ?: BannerResponseData::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 is still -1 here, and its set bit 0 tells the constructor to use its own default
        // for banners; the trailing null fills the marker slot.
        return localConstructor.newInstance(bannerResponse, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BannerResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        listOfBannerDataAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BannerResponseData").append(')')
    }
}
