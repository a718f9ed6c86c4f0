/*
 * Converts the payload object that holds banners and an interstitial. Unlike the envelope
 * adapters, neither key is required here: a missing key or an explicit JSON null leaves that field
 * null, and unknown keys are skipped. toJson passes both fields to their nullable adapters, so
 * whether a null field's key is written depends on the writer's serializeNulls setting.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannersInterstitialResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannersInterstitialResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banners", "interstitial")

    /**
     * Typed as nullable because a JSON null here is accepted, so no unexpectedNull check follows
     * the read.
     */
    private val nullableListOfBannerDataAdapter: JsonAdapter<List<BannerData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BannerData::class.java),
            emptySet(), "banners")

    private val nullableInterstitialDataAdapter: JsonAdapter<InterstitialData?> =
        moshi.adapter(InterstitialData::class.java, emptySet(), "interstitial")

    override fun fromJson(reader: JsonReader): BannersInterstitialResponseData {
        var banners: List<BannerData>? = null
        var interstitial: InterstitialData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> banners = nullableListOfBannerDataAdapter.fromJson(reader)
                1 -> interstitial = nullableInterstitialDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check is made, so an empty object {} gives banners = null and
        // interstitial = null.
        return BannersInterstitialResponseData(
            banners = banners,
            interstitial = interstitial
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BannersInterstitialResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        nullableListOfBannerDataAdapter.toJson(writer, value.banners)
        writer.name("interstitial")
        nullableInterstitialDataAdapter.toJson(writer, value.interstitial)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BannersInterstitialResponseData").append(')')
    }
}
