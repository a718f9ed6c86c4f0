/*
 * Converts ApplicantAddress to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's fields and matches each name to an index in options. A bit mask records
 * whether country was present. With country present, it calls the constructor directly; without
 * it, it reflectively calls the Kotlin synthetic defaults constructor so "GBR" is filled in. That
 * constructor is looked up once and cached in a volatile field, and toJson writes all nine fields
 * in a fixed order.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApplicantAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicantAddress>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("county", "district",
      "flatNumber", "houseName", "houseNumber", "postcode", "street", "town", "country")

  /**
   * One adapter serves all eight nullable fields, and a JSON null simply yields a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "county")

  /**
   * Non-nullable adapter for country, so a JSON null there is caught in fromJson instead of
   * overriding the default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  /**
   * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
   * does the same lookup and stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<ApplicantAddress>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApplicantAddress").append(')')
  }

  override fun fromJson(reader: JsonReader): ApplicantAddress {
    // All 32 bits start set, and bit 8 (0x100) is the country parameter's "use the default" flag;
    // reading country clears it.
    var mask0 = -1
    var county: String? = null
    var district: String? = null
    var flatNumber: String? = null
    var houseName: String? = null
    var houseNumber: String? = null
    var postcode: String? = null
    var street: String? = null
    var town: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> county = nullableStringAdapter.fromJson(reader)
        1 -> district = nullableStringAdapter.fromJson(reader)
        2 -> flatNumber = nullableStringAdapter.fromJson(reader)
        3 -> houseName = nullableStringAdapter.fromJson(reader)
        4 -> houseNumber = nullableStringAdapter.fromJson(reader)
        5 -> postcode = nullableStringAdapter.fromJson(reader)
        6 -> street = nullableStringAdapter.fromJson(reader)
        7 -> town = nullableStringAdapter.fromJson(reader)
        8 -> {
          // An explicit "country": null fails here instead of falling back to "GBR", because the
          // default applies only when the key is absent.
          country = stringAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("country", "country", reader)
          // Unset the mask bit corresponding to `country` because it was present.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: country read means -1 and 0xfffffeff = 0xfffffeff, so this branch runs and
    // country!! holds the value assigned just before the bit was cleared.
    return if (mask0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApplicantAddress(
          county = county,
          district = district,
          flatNumber = flatNumber,
          houseName = houseName,
          houseNumber = houseNumber,
          postcode = postcode,
          street = street,
          town = town,
          country = country!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApplicantAddress> =
              this.constructorRef ?: ApplicantAddress::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached after the first reflective lookup, so later payloads that omit country skip
              // getDeclaredConstructor.
              this.constructorRef = it
          }
      // Country is passed as null with mask bit 8 still set, and the synthetic constructor
      // replaces it with "GBR"; the other set bits belong to parameters without defaults and are
      // ignored.
      localConstructor.newInstance(
          county,
          district,
          flatNumber,
          houseName,
          houseNumber,
          postcode,
          street,
          town,
          country,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null fields are written through writer.nullValue, so whether they appear as JSON null depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApplicantAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("county")
    nullableStringAdapter.toJson(writer, value.county)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value.district)
    writer.name("flatNumber")
    nullableStringAdapter.toJson(writer, value.flatNumber)
    writer.name("houseName")
    nullableStringAdapter.toJson(writer, value.houseName)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, value.houseNumber)
    writer.name("postcode")
    nullableStringAdapter.toJson(writer, value.postcode)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value.town)
    writer.name("country")
    // Country is non-null on the model, so it is always written with a real string.
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
