/*
 * Converts InterstitialResponse to and from a JSON object with status and data keys, reading data
 * through the InterstitialResponseData adapter, which in turn reads the nested interstitial. Both
 * keys are required: each is stored in a nullable local, unknown keys are skipped, and only after
 * endObject is it checked that both were seen. Writing emits both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterstitialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialResponse>() {
    /**
     * Index 0 is status and 1 is data, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val interstitialResponseDataAdapter: JsonAdapter<InterstitialResponseData> =
            moshi.adapter(InterstitialResponseData::class.java, emptySet(), "data")

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InterstitialResponse").append(')')
    }

    override fun fromJson(reader_: JsonReader): InterstitialResponse = reader_.run {
        beginObject()
        var status_: String? = null
        var data_: InterstitialResponseData? = null
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit null for either key fails at once with unexpectedNull, whereas an
                // absent key gets through the loop and fails at construction with missingProperty;
                // a repeated key keeps the last value.
                0 -> status_ = stringAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("status", "status",
                        reader_)
                1 -> data_ = interstitialResponseDataAdapter.fromJson(reader_) ?: throw JsonErrors.unexpectedNull("data_",
                        "data", reader_)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return@run InterstitialResponse(
            status = status_ ?: throw JsonErrors.missingProperty("status", "status", reader_),
            data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader_)
        )
    }

    override fun toJson(writer_: JsonWriter, value_: InterstitialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.run {
            beginObject()
            name("status")
            stringAdapter.toJson(this, value_.status)
            name("data")
            interstitialResponseDataAdapter.toJson(this, value_.data)
            endObject()
        }
    }
}
