/*
 * Turns Retrofit HttpException failures into SDK CallsignException values by parsing the error
 * body as JSON with Gson; any other throwable passes through unchanged. An absent, unreadable,
 * unparsable or null-parsing body becomes a SERVER_ERROR failure carrying the original exception
 * as cause. A validation error naming SigningHash becomes an INITIALIZATION_ERROR, and every other
 * parsed body goes to CallsignException.fromErrorResponse.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

class HttpErrorMapper {

    companion object {

        @JvmStatic
        fun mapError(throwable: Throwable): Throwable {
            return if (throwable is HttpException) {
                fromHttpException(throwable)
            } else {
                throwable
            }
        }

        private fun fromHttpException(e: HttpException): CallsignException {
            // errorBody is null when there is no response or no error body. body.string() consumes
            // the stream, so the body can be read only once.
            val body = e.response()?.errorBody()
            if (body != null) {
                val errorResponse: ErrorResponse = try {
                    // Gson returns null for empty input, which the elvis branch turns into an
                    // empty-body SERVER_ERROR.
                    Gson().fromJson(body.string(), ErrorResponse::class.java)
                        ?: return CallsignFailure.Builder(CallsignError.SERVER_ERROR).apply {
                            cause = e
                            message = "Empty error body"
                        }.build()
                } catch (ex: IOException) {
                    return CallsignFailure.Builder(CallsignError.SERVER_ERROR).apply {
                        cause = e
                        message = ex.toString()
                    }.build()
                } catch (ex: JsonParseException) {
                    return CallsignFailure.Builder(CallsignError.SERVER_ERROR).apply {
                        cause = e
                        message = ex.toString()
                    }.build()
                }
                errorResponse.error()?.let { errorBody ->
                    if (errorBody.code() == "ERR_VALIDATION_FAILED") {
                        // Only ERR_VALIDATION_FAILED errors whose display name contains
                        // SigningHash are reported as an unregistered application; this failure
                        // carries no cause.
                        if (errorBody.getDisplayName()?.contains("SigningHash") == true) {
                            return CallsignFailure.Builder(CallsignError.INITIALIZATION_ERROR)
                                .apply {
                                    message = "Application not registered"
                                    code = "ERR_VALIDATION_FAILED"
                                }
                                .build()
                        }
                    }
                }

                return CallsignException.fromErrorResponse(errorResponse)
            }
            return CallsignFailure.Builder(CallsignError.SERVER_ERROR).apply {
                cause = e
                message = "Empty error body"
            }.build()
        }
    }
}
