/*
 * Converts CreatePaymentData to and from a JSON object with three required strings: status,
 * responseUrl and paymentId, all sharing one string adapter. fromJson fills nullable locals as the
 * names appear, in any order, and skips unknown names along with their values. Only after
 * endObject does it check that each field was seen, so an error for a missing key is raised after
 * the whole object has been read. toJson writes the three fields in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreatePaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentData>() {
 private val options: JsonReader.Options = JsonReader.Options.of("status",
 "responseUrl", "paymentId")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
 emptySet(), "status")

 override fun fromJson(reader: JsonReader): CreatePaymentData {
 reader.beginObject()
 var status: String? = null
 var responseUrl: String? = null
 var paymentId: String? = null
 while (reader.hasNext()) {
 // The indices follow the order given to Options.of: 0 is status, 1 is responseUrl and 2 is
 // paymentId. Reordering that list means reordering these branches too.
 when (reader.selectName(options)) {
 -1 -> {
 // Unknown name: skip it along with its value
 reader.skipName()
 reader.skipValue()
 }
 0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
 "status", reader)
 1 -> responseUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("responseUrl",
 "responseUrl", reader)
 2 -> paymentId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("paymentId",
 "paymentId", reader)
 }
 }
 reader.endObject()
 return CreatePaymentData(
 status = status ?: throw JsonErrors.missingProperty("status", "status",
 reader),
 responseUrl = responseUrl ?: throw JsonErrors.missingProperty("responseUrl",
 "responseUrl", reader),
 paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId",
 "paymentId", reader)
 )
 }

 override fun toJson(writer: JsonWriter, value_: CreatePaymentData?) {
 // A null value is refused rather than written as JSON null. Wrapping the adapter with nullSafe
 // handles null before this method runs.
 if (value_ == null) {
 throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
 }
 writer.beginObject()
 writer.name("status")
 stringAdapter.toJson(writer, value_.status)
 writer.name("responseUrl")
 stringAdapter.toJson(writer, value_.responseUrl)
 writer.name("paymentId")
 stringAdapter.toJson(writer, value_.paymentId)
 writer.endObject()
 }

 override fun toString(): String = buildString(39) {
 append("GeneratedJsonAdapter(")
 append("CreatePaymentData")
 append(')')
 }
}
