/*
 * Converts PaymentResponseData to and from a JSON object with seven keys. It uses one Moshi
 * adapter per field type, each fetched from the Moshi instance at construction. fromJson matches
 * each key by its index in options, sends it to the matching field adapter, and keeps the value in
 * a local variable. The object is built only after endObject, and the required fields are checked
 * at that point. toJson writes all seven keys in a fixed order through the same adapters.
 * sessionId, pspSessionId and status are required, and the other four may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
public class PaymentResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentResponseData>() {
  /**
   * Each position here is a case number in fromJson's when, so reordering or inserting a name
   * means shifting those cases to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "pspSessionId",
      "pspSessionSecret", "status", "paymentReference", "saveCardStatus", "scheme")

  /**
   * Shared by sessionId and pspSessionId; if it returns null, the caller turns that into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * Shared by pspSessionSecret and paymentReference, which keep a null result as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pspSessionSecret")

  private val authStatusAdapter: JsonAdapter<AuthStatus> = moshi.adapter(AuthStatus::class.java,
      emptySet(), "status")

  private val nullableSaveCardStatusAdapter: JsonAdapter<SaveCardStatus?> =
      moshi.adapter(SaveCardStatus::class.java, emptySet(), "saveCardStatus")

  private val nullableSchemeAdapter: JsonAdapter<Scheme?> = moshi.adapter(Scheme::class.java, emptySet(),
      "scheme")

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(PaymentResponseData): 21 prefix
   * characters, 19 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentResponseData").append(')') }

  override fun fromJson(reader: JsonReader): PaymentResponseData {
    var sessionId: String? = null
    var pspSessionId: String? = null
    var pspSessionSecret: String? = null
    var status: AuthStatus? = null
    var paymentReference: String? = null
    var saveCardStatus: SaveCardStatus? = null
    var scheme: Scheme? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here at once, while an absent key fails later as
        // missingProperty.
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sessionId",
            "sessionId", reader)
        1 -> pspSessionId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("pspSessionId",
            "pspSessionId", reader)
        2 -> pspSessionSecret = nullableStringAdapter.fromJson(reader)
        3 -> status = authStatusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
            reader)
        4 -> paymentReference = nullableStringAdapter.fromJson(reader)
        5 -> saveCardStatus = nullableSaveCardStatusAdapter.fromJson(reader)
        6 -> scheme = nullableSchemeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the unknown key's value lets the loop resume at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the object. For example, an object with
    // sessionId and status but no pspSessionId throws missingProperty for pspSessionId. Optional
    // fields stay null.
    return PaymentResponseData(
        sessionId = sessionId ?: throw JsonErrors.missingProperty("sessionId", "sessionId", reader),
        pspSessionId = pspSessionId ?: throw JsonErrors.missingProperty("pspSessionId", "pspSessionId", reader),
        pspSessionSecret = pspSessionSecret,
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        paymentReference = paymentReference,
        saveCardStatus = saveCardStatus,
        scheme = scheme,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponseData?) {
    // A null object is refused rather than written, and the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("pspSessionId")
    stringAdapter.toJson(writer, value_.pspSessionId)
    writer.name("pspSessionSecret")
    nullableStringAdapter.toJson(writer, value_.pspSessionSecret)
    writer.name("status")
    authStatusAdapter.toJson(writer, value_.status)
    writer.name("paymentReference")
    nullableStringAdapter.toJson(writer, value_.paymentReference)
    writer.name("saveCardStatus")
    nullableSaveCardStatusAdapter.toJson(writer, value_.saveCardStatus)
    writer.name("scheme")
    nullableSchemeAdapter.toJson(writer, value_.scheme)
    writer.endObject()
  }
}
