/*
 * Converts a ChatAuthCodeRequest to and from a JSON object with two required string fields,
 * clientID and clientSecret. fromJson stores each field in a nullable local as it is found and
 * builds the request only after the closing brace, so the order of keys in the JSON does not
 * matter. toJson writes both fields in a fixed order through one shared string adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatAuthCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAuthCodeRequest>() {
 private val options: JsonReader.Options = JsonReader.Options.of("clientID", "clientSecret")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
 emptySet(), "clientID")

 override fun fromJson(reader: JsonReader): ChatAuthCodeRequest {
 reader.beginObject()
 var clientID: String? = null
 var clientSecret: String? = null
 while (reader.hasNext()) {
 // selectName returns the field's index in options (0 for clientID, 1 for clientSecret), or -1 for
 // any other name.
 when (reader.selectName(options)) {
 -1 -> {
 // Unknown name: skip it along with its value
 reader.skipName()
 reader.skipValue()
 }
 // An explicit JSON null is rejected right here, but a missing key is rejected only after the
 // loop. If a key repeats, its last value wins.
 0 -> clientID = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clientID", "clientID", reader)
 1 -> clientSecret = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clientSecret", "clientSecret", reader)
 }
 }
 reader.endObject()
 return ChatAuthCodeRequest(
 clientID = clientID ?: throw JsonErrors.missingProperty("clientID", "clientID", reader),
 clientSecret = clientSecret ?: throw JsonErrors.missingProperty("clientSecret",
 "clientSecret", reader)
 )
 }

 override fun toJson(writer: JsonWriter, value_: ChatAuthCodeRequest?) {
 if (value_ == null) {
 throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
 }
 writer.beginObject()
 writer.name("clientID")
 stringAdapter.toJson(writer, value_.clientID)
 writer.name("clientSecret")
 stringAdapter.toJson(writer, value_.clientSecret)
 writer.endObject()
 }

 override fun toString(): String = buildString(41) {
 append("GeneratedJsonAdapter(")
 append("ChatAuthCodeRequest")
 append(')')
 }
}
