/*
 * Four feature flags, each a required Boolean with no default.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesResponse(
    val promotionalFinance: Boolean,
    val ddImprovements: Boolean,
    val transactionNotifications: Boolean,
    val redeemVoucherExtension: Boolean
)
