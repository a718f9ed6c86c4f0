/*
 * Maps a Customer to and from a JSON object with ten optional string keys. fromJson matches each
 * key against a fixed name table and sends every value through one shared nullable String adapter.
 * It then builds the Customer only after the object is closed. Unknown keys are skipped, and
 * absent or null keys become null fields. toJson writes all ten keys back in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Customer>() {
  /**
   * The name order here sets the index that selectName returns, and the when branches in fromJson
   * rely on that order. For example, the key "email" is at position 5, so it lands in branch 5.
   * Any name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerNumber", "title",
      "fullName", "firstName", "middleName", "email", "dob", "dateOfBirth", "homeTelephone",
      "mobileTelephone")

  /**
   * This one adapter serves all ten fields. Because its type is String?, a JSON null reads as null
   * rather than throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerNumber")

  override fun fromJson(reader: JsonReader): Customer {
    reader.beginObject()
    // Every local starts as null and no missing-property check follows, so an absent key and an
    // explicit null give the same Customer field.
    var customerNumber: String? = null
    var title: String? = null
    var fullName: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var email: String? = null
    var dob: String? = null
    var dateOfBirth: String? = null
    var homeTelephone: String? = null
    var mobileTelephone: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> customerNumber = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> fullName = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> middleName = nullableStringAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> dob = nullableStringAdapter.fromJson(reader)
        7 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        8 -> homeTelephone = nullableStringAdapter.fromJson(reader)
        9 -> mobileTelephone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown name needs both the name and its value consumed, or the next
          // hasNext/selectName would be out of step with the stream.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is only reached after endObject succeeds, so a truncated object throws
    // instead of returning a partial Customer.
    return Customer(
        customerNumber = customerNumber,
        title = title,
        fullName = fullName,
        firstName = firstName,
        middleName = middleName,
        email = email,
        dob = dob,
        dateOfBirth = dateOfBirth,
        homeTelephone = homeTelephone,
        mobileTelephone = mobileTelephone
    )
  }

  /**
   * Every key is written even when its field is null. Whether a null pair actually appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerNumber")
    nullableStringAdapter.toJson(writer, value_.customerNumber)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, value_.dob)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("homeTelephone")
    nullableStringAdapter.toJson(writer, value_.homeTelephone)
    writer.name("mobileTelephone")
    nullableStringAdapter.toJson(writer, value_.mobileTelephone)
    writer.endObject()
  }

  /**
   * The capacity of 30 equals the built text's length: 21 for "GeneratedJsonAdapter(", 8 for
   * "Customer" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Customer").append(')')
  }
}
