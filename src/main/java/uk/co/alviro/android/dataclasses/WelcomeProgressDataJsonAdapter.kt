/*
 * Maps WelcomeProgressData to and from a flat JSON object of six boolean fields using Moshi. A
 * single Boolean adapter, obtained once from the Moshi instance, serves every field. fromJson
 * matches each key against the options table and stores the value in a nullable local. After the
 * closing brace it builds the data class, raising an error that names both the property and the
 * JSON key for any field that is null or absent. toJson writes the six keys in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WelcomeProgressDataJsonAdapter(moshi: Moshi) : JsonAdapter<WelcomeProgressData>() {
  /**
   * The order matters because selectName returns the position in this list: index 0 is email and
   * index 5 is cardActivation. The when branches below rely on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phoneNumber",
      "statementPreferences", "directDebit", "alertsAndNotifications", "cardActivation")

  /**
   * One adapter is reused for all six fields, even though it was requested under the email name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "email")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WelcomeProgressData").append(')') }

  public override fun fromJson(reader: JsonReader): WelcomeProgressData {
    reader.beginObject()
    // A null here marks a field that has not been seen yet. Boolean? is needed because false is a
    // valid value and cannot signal absence.
    var email: Boolean? = null
    var phoneNumber_: Boolean? = null
    var statementPreferences: Boolean? = null
    var directDebit: Boolean? = null
    var alertsAndNotifications: Boolean? = null
    var cardActivation: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Names outside the table are skipped together with their value, however deeply nested
          // it is.
          reader.skipValue()
        }
        0 -> email = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("email", "email", reader)
        1 -> phoneNumber_ = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        2 -> statementPreferences = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("statementPreferences", "statementPreferences", reader)
        3 -> directDebit = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("directDebit", "directDebit",
            reader)
        4 -> alertsAndNotifications = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("alertsAndNotifications", "alertsAndNotifications", reader)
        5 -> cardActivation = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cardActivation",
            "cardActivation", reader)
      }
    }
    reader.endObject()
    // Any flag that is still null means its key was missing; for example, an object lacking
    // cardActivation fails here after the other five were read.
    return WelcomeProgressData(
        email = email ?: throw JsonErrors.missingProperty("email", "email", reader),
        phoneNumber = phoneNumber_ ?: throw JsonErrors.missingProperty("phoneNumber", "phoneNumber", reader),
        statementPreferences = statementPreferences ?: throw JsonErrors.missingProperty("statementPreferences",
            "statementPreferences", reader),
        directDebit = directDebit ?: throw JsonErrors.missingProperty("directDebit", "directDebit", reader),
        alertsAndNotifications = alertsAndNotifications ?: throw JsonErrors.missingProperty("alertsAndNotifications",
            "alertsAndNotifications", reader),
        cardActivation = cardActivation ?: throw JsonErrors.missingProperty("cardActivation", "cardActivation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WelcomeProgressData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    booleanAdapter.toJson(writer, value_.email)
    writer.name("phoneNumber")
    booleanAdapter.toJson(writer, value_.phoneNumber)
    writer.name("statementPreferences")
    booleanAdapter.toJson(writer, value_.statementPreferences)
    writer.name("directDebit")
    booleanAdapter.toJson(writer, value_.directDebit)
    writer.name("alertsAndNotifications")
    booleanAdapter.toJson(writer, value_.alertsAndNotifications)
    writer.name("cardActivation")
    booleanAdapter.toJson(writer, value_.cardActivation)
    writer.endObject()
  }
}
