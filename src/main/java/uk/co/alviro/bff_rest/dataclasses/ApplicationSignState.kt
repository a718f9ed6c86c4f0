/*
 * Lists the possible signing states; each @Json name equals its constant, so JSON strings match
 * the names exactly.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class ApplicationSignState {
    @Json(name = "APP_COMPLETE")
    APP_COMPLETE,
    @Json(name = "DECLINE")
    DECLINE,
    @Json(name = "DOC_REQUIRED")
    DOC_REQUIRED,
    @Json(name = "COMPLEX")
    COMPLEX,
    @Json(name = "USER_REGISTERED")
    USER_REGISTERED
}
