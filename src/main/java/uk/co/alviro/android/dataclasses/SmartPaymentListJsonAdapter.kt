/*
 * Converts SmartPaymentList to and from a JSON object whose only known key is list. fromJson skips
 * any other key and fails on a null or absent list. A repeated list key replaces the earlier
 * value. Elements go through the adapter Moshi supplies for List<SmartPayment>, built once in this
 * adapter. toJson refuses a null value and writes only the list key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SmartPaymentListJsonAdapter(moshi: Moshi) : JsonAdapter<SmartPaymentList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Types.newParameterizedType keeps SmartPayment as the element type, so Moshi resolves an
     * adapter for SmartPayment items instead of reading them as untyped maps.
     */
    private val listOfSmartPaymentAdapter: JsonAdapter<List<SmartPayment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SmartPayment::class.java),
            emptySet(), "list")

    override fun fromJson(reader: JsonReader): SmartPaymentList {
        reader.beginObject()
        var list: List<SmartPayment>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfSmartPaymentAdapter.fromJson(reader)
                    if(list == null) {
                        throw JsonErrors.unexpectedNull("list",
                                "list", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SmartPaymentList(list ?: throw JsonErrors.missingProperty("list", "list", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SmartPaymentList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfSmartPaymentAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SmartPaymentList" + ")"
    }
}
