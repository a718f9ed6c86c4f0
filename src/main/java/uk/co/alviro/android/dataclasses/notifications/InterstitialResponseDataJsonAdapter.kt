/*
 * Converts InterstitialResponseData to and from a JSON object whose only known key is
 * interstitial, handing the nested object to the InterstitialData adapter. Unknown keys are
 * skipped when reading, and writing always emits the interstitial key.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterstitialResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interstitial")

    private val nullableInterstitialDataAdapter: JsonAdapter<InterstitialData?> =
            moshi.adapter(InterstitialData::class.java, emptySet(), "interstitial")

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InterstitialResponseData").append(')')
    }

    override fun fromJson(reader_: JsonReader): InterstitialResponseData = reader_.run {
        beginObject()
        // Stays null when the interstitial key is absent, so a response without it still parses
        // instead of throwing.
        var interstitial_: InterstitialData? = null
        while (hasNext()) {
            when (selectName(options)) {
                // Unlike the other adapters there is no null check, because the field is nullable;
                // whatever the delegate returns is kept as is.
                0 -> interstitial_ = nullableInterstitialDataAdapter.fromJson(reader_)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return@run InterstitialResponseData(
            interstitial = interstitial_
        )
    }

    override fun toJson(writer_: JsonWriter, value_: InterstitialResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.run {
            beginObject()
            name("interstitial")
            nullableInterstitialDataAdapter.toJson(this, value_.interstitial)
            endObject()
        }
    }
}
