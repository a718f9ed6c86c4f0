/*
 * Four source values, each read and written as its exact @Json string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class SourceType {
    @Json(name = "Web") WEB, @Json(name = "Mobile") MOBILE, @Json(name = "BackOffice")
    BACKOFFICE, @Json(name = "IVR") IVR
}
