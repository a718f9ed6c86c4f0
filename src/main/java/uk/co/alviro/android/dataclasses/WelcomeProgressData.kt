/*
 * Holds six independent Boolean flags that are carried as the data of
 * WelcomePortalProgressResponse; each one is required and has no default.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeProgressData(

    val email: Boolean,
    val phoneNumber: Boolean,
    val statementPreferences: Boolean,
    val directDebit: Boolean,
    val alertsAndNotifications: Boolean,
    val cardActivation: Boolean



)
