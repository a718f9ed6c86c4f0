/*
 * Converts ApplicationDataClasses.ApplicationAddress to and from JSON for Moshi, requiring
 * postcode and timeAtAddress and treating every other field, country included, as optional. Unlike
 * the AddressResponse adapter, postcode sits at index 6 and country at index 7 here, so the
 * options list and when branches follow this class's own order. fromJson accepts keys in any order
 * and skips unknown ones, while toJson writes them back in the options order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationAddress

/**
 * Moshi finds this adapter for the nested class by joining the outer and inner class names with an
 * underscore and appending JsonAdapter.
 */
internal class ApplicationDataClasses_ApplicationAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationAddress>() {
  /**
   * Index 6 is postcode and 9 is timeAtAddress, and selectName returns -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flatNumber", "houseName",
      "houseNumber", "street", "district", "town", "postcode", "country", "county", "timeAtAddress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "flatNumber")

  /**
   * Shared by postcode and timeAtAddress; a JSON null still comes back as null and is rejected in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postcode")

  override fun toString(): String = "GeneratedJsonAdapter(${"ApplicationDataClasses.ApplicationAddress"})"

  override fun fromJson(reader: JsonReader): ApplicationAddress {
    var flatNumber: String? = null
    var houseName: String? = null
    var houseNumber: String? = null
    var street: String? = null
    var district: String? = null
    var town: String? = null
    var postcode: String? = null
    var country: String? = null
    var county: String? = null
    var timeAtAddress: String? = null
    // Locals stay null until their key appears, so after the loop a null required local means the
    // key was absent, because an explicit null has already thrown.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flatNumber = nullableStringAdapter.fromJson(reader)
        1 -> houseName = nullableStringAdapter.fromJson(reader)
        2 -> houseNumber = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> district = nullableStringAdapter.fromJson(reader)
        5 -> town = nullableStringAdapter.fromJson(reader)
        // An explicit null postcode throws a JsonDataException at once.
        6 -> postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
            "postcode", reader)
        7 -> country = nullableStringAdapter.fromJson(reader)
        8 -> county = nullableStringAdapter.fromJson(reader)
        // timeAtAddress gets the same null check, and its value is kept as a raw string with no
        // parsing of its content.
        9 -> timeAtAddress = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeAtAddress", "timeAtAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the ten listed, with any nested value, are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input that lacks postcode or timeAtAddress reaches this point and fails as a missing
    // property, naming the first absent key in argument order.
    return ApplicationAddress(
        flatNumber = flatNumber,
        houseName = houseName,
        houseNumber = houseNumber,
        street = street,
        district = district,
        town = town,
        postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
        country = country,
        county = county,
        timeAtAddress = timeAtAddress ?: throw Util.missingProperty("timeAtAddress",
            "timeAtAddress", reader)
    )
  }

  /**
   * All ten names are written; null optional fields are dropped unless the writer serializes
   * nulls, but postcode and timeAtAddress are non-null by type and so always appear.
   */
  override fun toJson(writer: JsonWriter, value_: ApplicationAddress?) {
    if (value_ == null) {
      // Refuses a null top-level value; nullSafe() is needed to write JSON null.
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
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("timeAtAddress")
    stringAdapter.toJson(writer, value_.timeAtAddress)
    writer.endObject()
  }
}
