/*
 * Reads and writes a ChatAuthCodeResponse as a JSON object holding a status string and a nested
 * data object. Status goes through a string adapter, and data is handed to whatever adapter Moshi
 * supplies for ChatAuthCodeData. Both fields are required and non-null. fromJson accepts them in
 * any order and checks that both were present after endObject.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatAuthCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAuthCodeResponse>() {
 private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
 emptySet(), "status")

 private val chatAuthCodeDataAdapter: JsonAdapter<ChatAuthCodeData> =
 moshi.adapter(ChatAuthCodeData::class.java, emptySet(), "data")

 override fun fromJson(reader: JsonReader): ChatAuthCodeResponse {
 reader.beginObject()
 var status: String? = null
 var data_: ChatAuthCodeData? = null
 while (reader.hasNext()) {
 when (reader.selectName(options)) {
 -1 -> {
 // Unknown name: skip it along with its value
 reader.skipName()
 reader.skipValue()
 }
 0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
 // The Kotlin property name data_ and the JSON key data are passed separately, so the error can
 // name both.
 1 -> data_ = chatAuthCodeDataAdapter.fromJson(reader)
 ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
 }
 }
 reader.endObject()
 return ChatAuthCodeResponse(
 status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
 data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
 )
 }

 override fun toJson(writer: JsonWriter, value_: ChatAuthCodeResponse?) {
 if (value_ == null) {
 throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
 }
 writer.beginObject()
 // Status is always written before data, whatever order fromJson accepted them in.
 writer.name("status")
 stringAdapter.toJson(writer, value_.status)
 writer.name("data")
 chatAuthCodeDataAdapter.toJson(writer, value_.data)
 writer.endObject()
 }

 override fun toString(): String = buildString(42) {
 append("GeneratedJsonAdapter(")
 append("ChatAuthCodeResponse")
 append(')')
 }
}
