/*
 * Converts WidgetProgressResponse to and from JSON objects with Moshi. fromJson reads the object
 * key by key, matches each name to an index through options, and reads each value with the shared
 * booleanAdapter into a nullable local. It builds the response only once all seven keys have been
 * seen. toJson writes the seven fields back in one fixed order. The reader must be positioned at
 * the start of an object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * Moshi is used only in the constructor, to get the boolean adapter; the instance keeps no state
 * between calls.
 */
public class WidgetProgressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetProgressResponse>() {
  /**
   * The index order here must match the when branches in fromJson: selectName gives 0 for
   * statementPreferences through 6 for cardActivation, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statementPreferences",
      "directDebit", "alertsAndNotifications", "mobileApp", "aquaCreditChecker", "creditLimit",
      "cardActivation")

  /**
   * A single boolean adapter serves all seven fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "statementPreferences")

  public override fun fromJson(reader: JsonReader): WidgetProgressResponse {
    // A null local means the key has not been read yet, which keeps a missing key apart from a
    // false value.
    var statementPreferences: Boolean? = null
    var directDebit: Boolean? = null
    var alertsAndNotifications: Boolean? = null
    var mobileApp: Boolean? = null
    var aquaCreditChecker: Boolean? = null
    var creditLimit: Boolean? = null
    var cardActivation: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a field throws here, so a null is never stored. A repeated key
        // overwrites the earlier value.
        0 -> statementPreferences = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("statementPreferences", "statementPreferences", reader)
        1 -> directDebit = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("directDebit", "directDebit", reader)
        2 -> alertsAndNotifications = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("alertsAndNotifications", "alertsAndNotifications", reader)
        3 -> mobileApp = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("mobileApp", "mobileApp", reader)
        4 -> aquaCreditChecker = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("aquaCreditChecker", "aquaCreditChecker", reader)
        5 -> creditLimit = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("creditLimit", "creditLimit", reader)
        6 -> cardActivation = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("cardActivation", "cardActivation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are allowed: for {"mobileApp":true,"extra":1}, both "extra" and its value
          // are skipped.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so the reader is left just after this
    // object.
    reader.endObject()
    // Any key still missing throws and names that property. For example, an object without
    // creditLimit fails here even when the other six are present. Key order in the input does not
    // matter.
    return WidgetProgressResponse(
        statementPreferences = statementPreferences ?: throw
            JsonErrors.missingProperty("statementPreferences", "statementPreferences", reader),
        directDebit = directDebit ?: throw JsonErrors.missingProperty("directDebit", "directDebit",
        reader),
        alertsAndNotifications = alertsAndNotifications ?: throw
            JsonErrors.missingProperty("alertsAndNotifications", "alertsAndNotifications", reader),
        mobileApp = mobileApp ?: throw JsonErrors.missingProperty("mobileApp", "mobileApp", reader),
        aquaCreditChecker = aquaCreditChecker ?: throw
            JsonErrors.missingProperty("aquaCreditChecker", "aquaCreditChecker", reader),
        creditLimit = creditLimit ?: throw JsonErrors.missingProperty("creditLimit", "creditLimit",
        reader),
        cardActivation = cardActivation ?: throw JsonErrors.missingProperty("cardActivation",
        "cardActivation", reader)
    )
  }

  /**
   * Fields are written in the same order as options, whatever order they had when read.
   */
  public override fun toJson(writer: JsonWriter, value_: WidgetProgressResponse?) {
    // Null is not written as JSON null; as the message says, a nullable value needs nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementPreferences")
    booleanAdapter.toJson(writer, value_.statementPreferences)
    writer.name("directDebit")
    booleanAdapter.toJson(writer, value_.directDebit)
    writer.name("alertsAndNotifications")
    booleanAdapter.toJson(writer, value_.alertsAndNotifications)
    writer.name("mobileApp")
    booleanAdapter.toJson(writer, value_.mobileApp)
    writer.name("aquaCreditChecker")
    booleanAdapter.toJson(writer, value_.aquaCreditChecker)
    writer.name("creditLimit")
    booleanAdapter.toJson(writer, value_.creditLimit)
    writer.name("cardActivation")
    booleanAdapter.toJson(writer, value_.cardActivation)
    writer.endObject()
  }

  /**
   * Capacity 44 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 22 for
   * "WidgetProgressResponse" and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WidgetProgressResponse").append(')')
      }
}
