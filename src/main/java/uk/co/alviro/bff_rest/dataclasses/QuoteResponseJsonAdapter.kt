/*
 * Converts QuoteResponse to and from JSON objects with Moshi's streaming reader and writer,
 * reading each value through a per-type delegate adapter fetched once from Moshi at construction.
 * fromJson matches each key against a fixed options table and gathers values into local nullable
 * variables. It checks required fields only after the whole object has been read. toJson writes
 * all seven names in declaration order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuoteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuoteResponse>() {
  /**
   * The order here fixes the index selectName returns: "state" is 0, "customerRef" 2 and
   * "modifiedDate" 6. Adding or reordering a name means renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "applicationRef",
      "customerRef", "isApplicantOver75", "creditLimit", "apr", "modifiedDate")

  /**
   * The third argument is only the property name Moshi uses in its messages if it cannot find an
   * adapter.
   */
  private val quoteStateAdapter: JsonAdapter<QuoteState> = moshi.adapter(QuoteState::class.java,
      emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationRef")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isApplicantOver75")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null; this one
   * adapter serves both creditLimit and apr.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "creditLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "modifiedDate")

  /**
   * A key that appears twice keeps its last value. A required field fails in two ways: an explicit
   * JSON null throws as it is read, through unexpectedNull, and a key never seen throws after
   * endObject, through missingProperty.
   */
  public override fun fromJson(reader: JsonReader): QuoteResponse {
    var state: QuoteState? = null
    var applicationRef: String? = null
    var customerRef: String? = null
    var isApplicantOver75: Boolean? = null
    var creditLimit: Int? = null
    var apr: Int? = null
    var modifiedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = quoteStateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state", "state",
              reader)
        }
        1 -> {
          applicationRef = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          customerRef = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          isApplicantOver75 = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "isApplicantOver75", "isApplicantOver75", reader)
        }
        4 -> {
          creditLimit = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          apr = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          modifiedDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("modifiedDate",
              "modifiedDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name moves the reader on to the next key, so an
          // extra field is ignored instead of failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuoteResponse(
        state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
        applicationRef = applicationRef,
        customerRef = customerRef,
        isApplicantOver75 = isApplicantOver75 ?: throw JsonErrors.missingProperty("isApplicantOver75",
            "isApplicantOver75", reader),
        creditLimit = creditLimit,
        apr = apr,
        modifiedDate = modifiedDate ?: throw JsonErrors.missingProperty("modifiedDate", "modifiedDate",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuoteResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, with one delegate call per
    // property.
    writer.beginObject()
    writer.name("state")
    quoteStateAdapter.toJson(writer, value.state)
    writer.name("applicationRef")
    nullableStringAdapter.toJson(writer, value.applicationRef)
    writer.name("customerRef")
    nullableStringAdapter.toJson(writer, value.customerRef)
    writer.name("isApplicantOver75")
    booleanAdapter.toJson(writer, value.isApplicantOver75)
    writer.name("creditLimit")
    nullableIntAdapter.toJson(writer, value.creditLimit)
    writer.name("apr")
    nullableIntAdapter.toJson(writer, value.apr)
    writer.name("modifiedDate")
    stringAdapter.toJson(writer, value.modifiedDate)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; 35 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QuoteResponse").append(')') }
}
