/*
 * Reads and writes ProductDetails as a JSON object with the keys apr and isOwnBrand, each through
 * a nullable adapter from Moshi. Both fields accept null, so reading never fails on a missing or
 * null key; it only leaves that field null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apr", "isOwnBrand")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "apr")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null is allowed; the primitive boolean
   * adapter would throw on null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOwnBrand")

  public override fun fromJson(reader: JsonReader): ProductDetails {
    var apr: String? = null
    var isOwnBrand: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key such as "extra" is skipped together with its whole value, so nested
          // objects cannot derail the loop.
          reader.skipValue()
        }
        0 -> apr = nullableStringAdapter.fromJson(reader)
        1 -> isOwnBrand = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ProductDetails(
      apr = apr,
      isOwnBrand = isOwnBrand
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apr")
    nullableStringAdapter.toJson(writer, value_.apr)
    writer.name("isOwnBrand")
    nullableBooleanAdapter.toJson(writer, value_.isOwnBrand)
    writer.endObject()
  }

  /**
   * The adapter name is returned for debugging output.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetails)"
}
