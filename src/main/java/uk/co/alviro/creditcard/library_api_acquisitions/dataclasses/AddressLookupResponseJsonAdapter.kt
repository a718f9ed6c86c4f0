/*
 * Converts AddressLookupResponse to and from a JSON object with the keys state, subState and
 * addresses. fromJson reads the keys in any order into local variables and passes each value to
 * the adapter for its type. It builds the response only after the object is closed. toJson writes
 * the three keys in a fixed order, and the delegate adapters are taken from Moshi once, at
 * construction.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressLookupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressLookupResponse>() {
    /**
     * The key order fixes the indices that selectName returns below: 0 is state, 1 is subState and
     * 2 is addresses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState", "addresses")
    private val addressLookupStateAdapter: JsonAdapter<AddressLookupState> =
            moshi.adapter(AddressLookupState::class.java, emptySet(), "state")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subState")
    /**
     * The List<AddressSummary> type is built at runtime because a plain class literal cannot carry
     * the element type.
     */
    private val listOfAddressSummaryAdapter: JsonAdapter<List<AddressSummary>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AddressSummary::class.java), emptySet(), "addresses")

    override fun fromJson(reader: JsonReader): AddressLookupResponse {
        reader.beginObject()
        var state: AddressLookupState? = null
        var subState: String? = null
        var addresses: List<AddressSummary>? = null
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped together with its value, so extra
            // input fields are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for state or addresses fails at once, but a missing key
                // fails only after the whole object has been read.
                0 -> state = addressLookupStateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state", "state", reader)
                // subState is left null both when it is absent and when it is given as null.
                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> addresses = listOfAddressSummaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("addresses", "addresses", reader)
            }
        }
        reader.endObject()
        return AddressLookupResponse(
                state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
                subState = subState,
                addresses = addresses ?: throw JsonErrors.missingProperty("addresses", "addresses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressLookupResponse?) {
        // A null response is rejected here rather than written, so callers with nullable values
        // need the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        addressLookupStateAdapter.toJson(writer, value.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, value.subState)
        writer.name("addresses")
        listOfAddressSummaryAdapter.toJson(writer, value.addresses)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("AddressLookupResponse")
        append(')')
    }
}
