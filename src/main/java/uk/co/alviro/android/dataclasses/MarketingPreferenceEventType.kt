/*
 * Lists the alert kinds an event can carry; each @Json name is the wire string, so
 * SPEND_CAP_ALERTS reads and writes as "SpendCap".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class MarketingPreferenceEventType {
    @Json(name = "SpendTransaction") SPEND_TRANSACTION_ALERTS,
    @Json(name = "SpendCap") SPEND_CAP_ALERTS,
    @Json(name = "Statement") STATEMENT_ALERTS,
    @Json(name = "PaymentDue") PAYMENT_DUE_ALERTS,
    @Json(name = "MissedPayment") MISSED_PAYMENTS_ALERTS,
    @Json(name = "OverLimit") OVERLIMIT_ALERT
}
