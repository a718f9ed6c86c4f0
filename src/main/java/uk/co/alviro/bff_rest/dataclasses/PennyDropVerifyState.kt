/*
 * Values for PennyDropVerifyResponse.state, each carried in JSON as the string in its Json
 * annotation, which matches the constant's name.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class PennyDropVerifyState {
    @Json(name = "AUTHENTICATED")
    AUTHENTICATED,

    @Json(name = "FAILED")
    FAILED,

    @Json(name = "INVALID")
    INVALID,

    @Json(name = "NOT_FOUND")
    NOT_FOUND,
}
