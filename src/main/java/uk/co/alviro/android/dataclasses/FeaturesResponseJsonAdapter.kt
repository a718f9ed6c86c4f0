/*
 * Converts FeaturesResponse to and from a JSON object of four Boolean flags. fromJson collects
 * each flag into a nullable local as keys arrive in any order and skips unknown keys. Once the
 * object closes, every flag must have been set, since none has a default. toJson writes the four
 * flags in a fixed order, and one Boolean adapter serves all of them for both reading and writing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeaturesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturesResponse>() {
  /**
   * Positions 0 to 3 here must match the when branches in fromJson, and selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotionalFinance",
      "ddImprovements", "transactionNotifications", "redeemVoucherExtension")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "promotionalFinance")

  /**
   * 38 is the exact length of GeneratedJsonAdapter(FeaturesResponse).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse").append(')') }

  override fun fromJson(reader: JsonReader): FeaturesResponse {
    // The locals start as null so that a missing key can be told apart from false.
    var promotionalFinance: Boolean? = null
    var ddImprovements: Boolean? = null
    var transactionNotifications: Boolean? = null
    var redeemVoucherExtension: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws at once rather
      // than counting as absent.
      when (reader.selectName(options)) {
        0 -> promotionalFinance = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "promotionalFinance", "promotionalFinance", reader)
        1 -> ddImprovements = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "ddImprovements", "ddImprovements", reader)
        2 -> transactionNotifications = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "transactionNotifications", "transactionNotifications", reader)
        3 -> redeemVoucherExtension = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "redeemVoucherExtension", "redeemVoucherExtension", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in field order, so when several flags are missing the error names
    // promotionalFinance first, then ddImprovements, and so on.
    return FeaturesResponse(
      promotionalFinance = promotionalFinance ?: throw JsonErrors.missingProperty("promotionalFinance",
          "promotionalFinance", reader),
      ddImprovements = ddImprovements ?: throw JsonErrors.missingProperty("ddImprovements",
          "ddImprovements", reader),
      transactionNotifications = transactionNotifications ?: throw JsonErrors.missingProperty(
          "transactionNotifications", "transactionNotifications", reader),
      redeemVoucherExtension = redeemVoucherExtension ?: throw JsonErrors.missingProperty(
          "redeemVoucherExtension", "redeemVoucherExtension", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeaturesResponse?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionalFinance")
    booleanAdapter.toJson(writer, value_.promotionalFinance)
    writer.name("ddImprovements")
    booleanAdapter.toJson(writer, value_.ddImprovements)
    writer.name("transactionNotifications")
    booleanAdapter.toJson(writer, value_.transactionNotifications)
    writer.name("redeemVoucherExtension")
    booleanAdapter.toJson(writer, value_.redeemVoucherExtension)
    writer.endObject()
  }
}
