/*
 * Reads and writes GenericError as a JSON object with errorCode, type, message and data. type and
 * message must be present and non-null. errorCode and data may be null, and data may also be left
 * out, in which case GenericError's own default for it applies. fromJson tracks whether data
 * appeared in a bitmask and then picks either the plain constructor or, through cached reflection,
 * the one that applies defaults. toJson writes all four fields back in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

internal class GenericErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GenericError>() {
  @Volatile
  private var constructorRef: Constructor<GenericError>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "type", "message", "data")

  private val nullableErrorCodesAdapter: JsonAdapter<GenericError.ErrorCodes?> =
      moshi.adapter(GenericError.ErrorCodes::class.java, emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableErrorResponseDataAdapter: JsonAdapter<ErrorResponseData?> =
      moshi.adapter(ErrorResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): GenericError {
    var errorCode: GenericError.ErrorCodes? = null
    var type: String? = null
    var message: String? = null
    var data: ErrorResponseData? = null
    // Bit 3 stays set while "data" is absent so its default value is used.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike type and message, a null errorCode is accepted and kept as is.
        0 -> errorCode = nullableErrorCodesAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("message", "message", reader)
        3 -> {
          data = nullableErrorResponseDataAdapter.fromJson(reader)
          // -9 is -1 with bit 3 (value 8) cleared, which marks data as supplied even when its
          // value was null, so its default is not used.
          mask0 = -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once data has been seen no default is needed, so the primary constructor is called directly
    // and the reflective lookup is skipped.
    if (mask0 == -9) {
      return GenericError(
          errorCode = errorCode,
          type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
          message = message ?: throw JsonErrors.missingProperty("message", "message", reader),
          data = data
      )
    }
    // Call the synthetic defaults constructor so the missing "data" gets its default.
    val localConstructor: Constructor<GenericError> = this.constructorRef
        ?: GenericError::class.java.getDeclaredConstructor(
            GenericError.ErrorCodes::class.java,
            String::class.java,
            String::class.java,
            ErrorResponseData::class.java,
            Int::class.javaPrimitiveType,
            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The two trailing arguments are the mask, still -1 on this path, and a null marker; type and
    // message are still required here.
    return localConstructor.newInstance(
        errorCode,
        type ?: throw JsonErrors.missingProperty("type", "type", reader),
        message ?: throw JsonErrors.missingProperty("message", "message", reader),
        data,
        mask0,
        null
    )
  }

  /**
   * Writes all four keys every time; how a null errorCode or data appears in the output is left to
   * their adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: GenericError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableErrorCodesAdapter.toJson(writer, value_.errorCode)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableErrorResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the text built below.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GenericError").append(')') }
}
