/*
 * Consent flag and report date string, converted to and from JSON by a Moshi adapter.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCoachBannerEligibilityData(
    val consent: Boolean,
    val reportDate: String,
)
