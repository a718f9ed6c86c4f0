/*
 * Carries seven required true/false flags from a JSON response; its @JsonClass annotation makes
 * Moshi use WidgetProgressResponseJsonAdapter for it.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetProgressResponse (
    val statementPreferences: Boolean,
    val directDebit : Boolean,
    val alertsAndNotifications: Boolean,
    val mobileApp: Boolean,
    val aquaCreditChecker: Boolean,
    val creditLimit: Boolean,
    val cardActivation: Boolean
)
