/*
 * Turns the error text of a failed APIResponse into an ErrorResponse and reads the first message
 * from it. asErrorResponse parses that text with Moshi. If parsing throws, it builds a fallback
 * ErrorResponse with status "error" and a single UNKNOWN GenericError that carries the endpoint
 * and the raw text. getErrorMessage builds on that result.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.APIResponse
import java.io.IOException

fun APIResponse.asErrorResponse(): ErrorResponse? = this.error.let { errMsg ->
  when {
    // The result is null for a successful response even when error is set, and for a failed one
    // with no error text.
    this.isSuccessful || errMsg == null -> null
    else                                -> {
      // A new Moshi and adapter are built on every call. fromJson may itself return null, for
      // example for the text null.
      val moshi: Moshi = Moshi.Builder().build()
      val jsonAdapter: JsonAdapter<ErrorResponse> = moshi.adapter(ErrorResponse::class.java)
      try {
        jsonAdapter.fromJson(errMsg)
      } catch (e: Exception) {
        ErrorResponse(
            status = "error",
            errors = listOf(
                when (e) {
                  is JsonDataException, is IOException -> {
                    GenericError(
                        GenericError.ErrorCodes.UNKNOWN,
                        "error",
                        "Error for endpoint: ${this.requestUrl}. Unable to deserialise $errMsg"
                    )
                  }
                  else                                 -> {
                    GenericError(
                        GenericError.ErrorCodes.UNKNOWN,
                        "error",
                        "Exception ${e.message} for endpoint: ${this.requestUrl} thrown " +
                        "deserialising $errMsg"
                    )
                  }
                }
            )
        )
      }
    }
  }
}

/**
 * The result is null when there is no ErrorResponse, no errors list, an empty list, or a first
 * error without a message.
 */
fun APIResponse.getErrorMessage(): String? = asErrorResponse()?.errors?.firstOrNull()?.message
