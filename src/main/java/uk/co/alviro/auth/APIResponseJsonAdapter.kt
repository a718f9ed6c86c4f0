/*
 * Converts APIResponse to and from JSON through per-type adapters taken from the Moshi instance.
 * fromJson records in the bit mask mask0 which of the seven properties appeared. If all seven
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor
 * reflectively, so absent properties take their declared defaults. That reflected constructor is
 * looked up once and cached in constructorRef. toJson names all seven keys.
 */
package uk.co.alviro.auth

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okhttp3.Headers
import okhttp3.HttpUrl
import java.lang.reflect.Constructor

class APIResponseJsonAdapter(moshi: Moshi) : JsonAdapter<APIResponse>() {
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("APIResponse").append(')')
  }

  /**
   * Index i in this list selects branch i in fromJson and clears bit i of mask0, so reordering
   * must keep all three in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "body", "isSuccessful",
      "error", "requestUrl", "data", "headers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccessful")

  private val nullableHttpUrlAdapter: JsonAdapter<HttpUrl?> = moshi.adapter(HttpUrl::class.java,
      emptySet(), "requestUrl")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  private val nullableHeadersAdapter: JsonAdapter<Headers?> = moshi.adapter(Headers::class.java,
      emptySet(), "headers")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads racing here
   * only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<APIResponse>? = null

  override fun fromJson(reader: JsonReader): APIResponse {
    // These starting values are used only when the key is read; for an absent key the defaults
    // constructor replaces them because its mask bit is still set.
    var code: Int? = 0
    var body: String? = null
    var isSuccessful: Boolean? = false
    var error: String? = null
    var requestUrl: HttpUrl? = null
    var data: Any? = null
    var headers: Headers? = null
    // All bits start set, meaning every parameter takes its default, and each key read clears its
    // own bit. Example: input holding only code and body gives -1 and ~1 and ~2 = 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code and isSuccessful are non-null, so an explicit JSON null throws, whereas an absent
          // key just keeps the default.
          code = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          body =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isSuccessful =
              booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isSuccessful",
                  "isSuccessful", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          error =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          requestUrl =
              nullableHttpUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          data =
              nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          headers =
              nullableHeadersAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly the low seven bits cleared, which happens only when all seven keys
    // were read.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      APIResponse(
          code = code!!,
          body = body,
          isSuccessful = isSuccessful!!,
          error = error,
          requestUrl = requestUrl,
          data = data,
          headers = headers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("RedundantExplicitType")
      val localConstructorRef: Constructor<APIResponse> =
          this.constructorRef ?:
          APIResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              Boolean::class.java, String::class.java, HttpUrl::class.java, Any::class.java,
              Headers::class.java, Int::class.java, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The constructor swaps in the declared default for each parameter whose bit in mask0 is
      // still set; the trailing null fills the marker slot.
      localConstructorRef.newInstance(
          code,
          body,
          isSuccessful,
          error,
          requestUrl,
          data,
          headers,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: APIResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even for null properties; whether a JSON null is actually emitted is left
    // to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, value_.isSuccessful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("requestUrl")
    nullableHttpUrlAdapter.toJson(writer, value_.requestUrl)
    writer.name("data")
    nullableAnyAdapter.toJson(writer, value_.data)
    writer.name("headers")
    nullableHeadersAdapter.toJson(writer, value_.headers)
    writer.endObject()
  }
}
