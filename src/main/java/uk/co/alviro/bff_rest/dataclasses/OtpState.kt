/*
 * Lists the three OTP states, each read and written under its exact JSON name.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class OtpState {
    @Json(name = "INITIATED")
    INITIATED,

    @Json(name = "AUTHENTICATED")
    AUTHENTICATED,

    @Json(name = "FAILED")
    FAILED
}
