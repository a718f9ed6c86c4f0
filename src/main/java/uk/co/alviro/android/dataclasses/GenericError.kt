package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * One error of an API error body. An error code the app does not know reads as null.
 */
@JsonClass(generateAdapter = true)
data class GenericError(
    val errorCode: ErrorCodes?,
    val type: String,
    val message: String,
    val data: ErrorResponseData? = null
) {
    enum class ErrorCodes {
        UNKNOWN
    }
}
