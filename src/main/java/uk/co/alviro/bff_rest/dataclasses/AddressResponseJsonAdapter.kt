/*
 * Converts AddressResponse to and from JSON for Moshi, reading keys in any order, skipping unknown
 * keys and rejecting a null or missing country. The position of each name in options ties it to a
 * when branch in fromJson, and toJson writes the same names in the same order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressResponse>() {
  /**
   * selectName returns the index of the matching name or -1, so this order must match the when
   * branches; for example, "town" gives 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flatNumber", "houseName",
      "houseNumber", "street", "district", "town", "county", "postcode", "country")

  /**
   * Serves all eight nullable fields and returns null for a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "flatNumber")

  /**
   * Also returns null for a JSON null, so the non-null type of country is enforced by the checks
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  override fun toString(): String = "GeneratedJsonAdapter(${"AddressResponse"})"

  override fun fromJson(reader: JsonReader): AddressResponse {
    // Locals stay null until their key is read, and a key that repeats in the input overwrites the
    // earlier value.
    var flatNumber: String? = null
    var houseName: String? = null
    var houseNumber: String? = null
    var street: String? = null
    var district: String? = null
    var town: String? = null
    var county: String? = null
    var postcode: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flatNumber = nullableStringAdapter.fromJson(reader)
        1 -> houseName = nullableStringAdapter.fromJson(reader)
        2 -> houseNumber = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> district = nullableStringAdapter.fromJson(reader)
        5 -> town = nullableStringAdapter.fromJson(reader)
        6 -> county = nullableStringAdapter.fromJson(reader)
        7 -> postcode = nullableStringAdapter.fromJson(reader)
        // An explicit "country": null fails here with a JsonDataException before the rest of the
        // object is read.
        8 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values are skipped, so extra fields from the server do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A country key that never appeared fails as a missing property, while absent optional keys
    // simply become null.
    return AddressResponse(
        flatNumber = flatNumber,
        houseName = houseName,
        houseNumber = houseNumber,
        street = street,
        district = district,
        town = town,
        county = county,
        postcode = postcode,
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  /**
   * Names are written in a fixed order, but with the writer's default null handling a null value
   * drops its name, so null optional fields are omitted unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
    if (value_ == null) {
      // A null top-level value is refused; wrapping this adapter with nullSafe() writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flatNumber")
    nullableStringAdapter.toJson(writer, value_.flatNumber)
    writer.name("houseName")
    nullableStringAdapter.toJson(writer, value_.houseName)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, value_.houseNumber)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value_.town)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("postcode")
    nullableStringAdapter.toJson(writer, value_.postcode)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
