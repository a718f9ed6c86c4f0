/*
 * Converts APIResponse.Success<T> to and from a JSON object with the single key success, whose
 * value goes through an adapter for the concrete type given in types. The caller supplies the
 * resolved type arguments, and construction fails with IllegalArgumentException unless there is
 * exactly one. fromJson rejects a null or absent success value, and toJson writes it back under
 * the same key.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import java.lang.reflect.Type

class APIResponse_SuccessJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<APIResponse.Success<T>>() {
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("APIResponse.Success").append(')')
  }

  init {
    // Exactly one type argument is expected for T
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("success")

  /**
   * Resolved from types[0], so Success<String> and Success<Int> each get their own value adapter.
   */
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "success")

  override fun fromJson(reader: JsonReader): APIResponse.Success<T> {
    var success: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here even when T is a nullable type, because the elvis treats
        // any null result as an error.
        0 -> success = tNullableAnyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without the key having appeared throws a missing-property error rather
    // than building a Success with a null value.
    return APIResponse.Success<T>(
        success = success ?: throw JsonErrors.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: APIResponse.Success<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    tNullableAnyAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
