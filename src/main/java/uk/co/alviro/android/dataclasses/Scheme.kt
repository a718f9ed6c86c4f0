/*
 * Card scheme whose JSON values are exactly "Visa" and "Mastercard".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class Scheme {
    @Json(name = "Visa") VISA,
    @Json(name = "Mastercard") MASTERCARD
}
