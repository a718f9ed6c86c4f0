/*
 * Converts SearchAddressResponse to and from JSON, passing the address list, the state and the
 * sub-state to adapters fetched from Moshi at construction. The list adapter in turn uses
 * whichever adapter Moshi resolves for SearchAddress. addresses and state are required, while
 * subState may be null or absent.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addresses", "state", "subState")

  /**
   * newParameterizedType builds the List<SearchAddress> type, so Moshi returns a collection
   * adapter that reads each element through the SearchAddress adapter.
   */
  private val listOfSearchAddressAdapter: JsonAdapter<List<SearchAddress>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchAddress::class.java),
      emptySet(), "addresses")

  private val searchAddressStateAdapter: JsonAdapter<SearchAddressState> =
      moshi.adapter(SearchAddressState::class.java, emptySet(), "state")

  private val nullableSearchAddressSubStateAdapter: JsonAdapter<SearchAddressSubState?> =
      moshi.adapter(SearchAddressSubState::class.java, emptySet(), "subState")

  public override fun fromJson(reader: JsonReader): SearchAddressResponse {
    var addresses: List<SearchAddress>? = null
    var state: SearchAddressState? = null
    var subState: SearchAddressSubState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and gives an empty list; only null or a missing key fails.
          addresses = listOfSearchAddressAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("addresses", "addresses", reader)
        }
        1 -> {
          state = searchAddressStateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state",
              "state", reader)
        }
        2 -> {
          // A missing subState and a null one both leave it null, so the two cases cannot be told
          // apart afterwards.
          subState = nullableSearchAddressSubStateAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchAddressResponse(
        addresses = addresses ?: throw JsonErrors.missingProperty("addresses", "addresses", reader),
        state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
        subState = subState
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchAddressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addresses")
    listOfSearchAddressAdapter.toJson(writer, value.addresses)
    writer.name("state")
    searchAddressStateAdapter.toJson(writer, value.state)
    writer.name("subState")
    // The sub-state is written by its @Json name, so NO_ADDRESSES_FOUND becomes
    // "NoAddressesFound".
    nullableSearchAddressSubStateAdapter.toJson(writer, value.subState)
    writer.endObject()
  }

  /**
   * Fixed label for the adapter, with an initial builder capacity of 43.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SearchAddressResponse").append(')') }
}
