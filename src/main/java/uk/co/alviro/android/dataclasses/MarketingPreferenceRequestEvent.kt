/*
 * Holds one alert type with its push, email, sms and inbox flags, all required and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceRequestEvent(
    val type: MarketingPreferenceRequestEventType,
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean
)
