/*
 * Enum values that Moshi reads and writes as camelCase JSON strings through their @Json names; for
 * example, LIMIT_REACHED maps to limitReached.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class SaveCardStatus {
    @Json(name = "requested")
    REQUESTED,

    @Json(name = "requestedAsDefault")
    REQUESTED_AS_DEFAULT,

    @Json(name = "limitReached")
    LIMIT_REACHED,

    @Json(name = "notRequested")
    NOT_REQUESTED,

    @Json(name = "successful")
    SUCCESSFUL,

    @Json(name = "unsuccessful")
    UNSUCCESSFUL
}
