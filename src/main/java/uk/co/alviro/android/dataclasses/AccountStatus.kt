/*
 * Maps the two account states to their exact JSON strings, Normal and Collections.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class AccountStatus {
    @Json(name = "Normal")
    NORMAL,
    @Json(name = "Collections")
    COLLECTIONS
}
