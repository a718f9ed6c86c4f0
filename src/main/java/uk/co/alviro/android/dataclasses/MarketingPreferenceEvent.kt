/*
 * Carries an event type and four booleans, push, email, sms and inbox, serialized through a
 * generated Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceEvent(
    val type : MarketingPreferenceEventType,
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean
)
