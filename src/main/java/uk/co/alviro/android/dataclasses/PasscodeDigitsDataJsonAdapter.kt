/*
 * Converts PasscodeDigitsData to and from a JSON object with four fields through Moshi. The
 * String, Int and IntArray adapters are fetched once from the Moshi instance at construction and
 * reused on every call. fromJson reads names in any order into nullable locals, skipping unknown
 * names. It then builds the object only once all four fields have a non-null value. toJson writes
 * the same four fields back in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class PasscodeDigitsDataJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<PasscodeDigitsData>() {
  /**
   * The position of each name is what selectName returns, so the when branches depend on this
   * order; for example, the name customerNumber yields 3 and unknown names yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passcodeIndexesKey",
      "passcodeLength", "requiredPasscodeIndexes", "customerNumber")

  /**
   * One String adapter serves both passcodeIndexesKey and customerNumber.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "passcodeIndexesKey")

  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "passcodeLength")

  private val intArrayAdapter: com.squareup.moshi.JsonAdapter<IntArray> =
      moshi.adapter(IntArray::class.java, emptySet(), "requiredPasscodeIndexes")

  override fun fromJson(reader: JsonReader): PasscodeDigitsData {
    var passcodeIndexesKey: String? = null
    var passcodeLength: Int? = null
    var requiredPasscodeIndexes: IntArray? = null
    var customerNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here with unexpectedNull, as distinct from the field
        // being absent. If a name appears twice, the later value overwrites the earlier one.
        0 -> passcodeIndexesKey = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("passcodeIndexesKey", "passcodeIndexesKey",
                reader)
        1 -> passcodeLength = intAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("passcodeLength", "passcodeLength", reader)
        2 -> requiredPasscodeIndexes = intArrayAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("requiredPasscodeIndexes", "requiredPasscodeIndexes",
                reader)
        3 -> customerNumber = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("customerNumber", "customerNumber", reader)
      }
    }
    reader.endObject()
    // Any field never seen is still null and raises missingProperty. The arguments are checked in
    // order, so {"passcodeLength":6} alone fails on passcodeIndexesKey first.
    return PasscodeDigitsData(
        passcodeIndexesKey = passcodeIndexesKey ?: throw JsonErrors.missingProperty(
            "passcodeIndexesKey", "passcodeIndexesKey", reader),
        passcodeLength = passcodeLength ?: throw JsonErrors.missingProperty("passcodeLength",
            "passcodeLength", reader),
        requiredPasscodeIndexes = requiredPasscodeIndexes ?: throw JsonErrors.missingProperty(
            "requiredPasscodeIndexes", "requiredPasscodeIndexes", reader),
        customerNumber = customerNumber ?: throw JsonErrors.missingProperty("customerNumber",
            "customerNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PasscodeDigitsData?) {
    // A null value cannot be written; callers wanting JSON null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is always these four names as listed, whatever order the input had.
    writer.beginObject()
    writer.name("passcodeIndexesKey")
    stringAdapter.toJson(writer, value.passcodeIndexesKey)
    writer.name("passcodeLength")
    intAdapter.toJson(writer, value.passcodeLength)
    writer.name("requiredPasscodeIndexes")
    intArrayAdapter.toJson(writer, value.requiredPasscodeIndexes)
    writer.name("customerNumber")
    stringAdapter.toJson(writer, value.customerNumber)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(")
      .append("PasscodeDigitsData").append(')').toString()
}
