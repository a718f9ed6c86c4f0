/*
 * Lists the five OTP verify outcomes, each read and written under its exact JSON name.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class OtpVerifyState {
    @Json(name = "AUTHENTICATED")
    AUTHENTICATED,

    @Json(name = "INVALID")
    INVALID,

    @Json(name = "FAILED")
    FAILED,

    @Json(name = "EXPIRED")
    EXPIRED,

    @Json(name = "ERROR")
    ERROR
}
