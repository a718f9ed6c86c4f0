/*
 * Holds a payment amount, payoff date string, total, interest saved and three flags;
 * isUserSelectedPayment defaults to false.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartPayment(
    var amount: Float,
    var dateBalancePaidOff: String,
    var totalPayment: Float,
    var interestSaved: Float,
    var isMinimumPayment: Boolean,
    var isSuggestedPayment: Boolean,
    var isUserSelectedPayment: Boolean = false
)
