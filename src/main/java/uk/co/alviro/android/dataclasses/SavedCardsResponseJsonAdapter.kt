/*
 * Converts SavedCardsResponse to and from a JSON object with the keys "status" and "data".
 * fromJson reads the object once and sends each known key to a child adapter that is built from
 * the Moshi instance when this adapter is constructed. Unknown keys are skipped, and the result is
 * built only after the object closes. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import uk.co.alviro.auth.APIResponse

class SavedCardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavedCardsResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(SavedCardsResponse)"

    /**
     * The order of keys here sets the indices that selectName returns: status is 0, data is 1, and
     * any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Resolved once for the parameterised type APIResponse.Success<SavedCardsResponseData>, so the
     * nested payload is read and written by whatever adapter Moshi supplies for that type.
     */
    private val successOfSavedCardsResponseDataAdapter: JsonAdapter<APIResponse.Success<SavedCardsResponseData>> = moshi.adapter(
        Types.newParameterizedTypeWithOwner(APIResponse::class.java, APIResponse.Success::class.java,
            SavedCardsResponseData::class.java), emptySet(), "data")

    public override fun fromJson(reader: JsonReader): SavedCardsResponse {
        var status: String? = null
        var data: APIResponse.Success<SavedCardsResponseData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null for
            // either key throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
                    "status", reader)
                1 -> data = successOfSavedCardsResponseDataAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been consumed. status is checked before data.
        return SavedCardsResponse(
                status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
                data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: SavedCardsResponse?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), which handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        successOfSavedCardsResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
