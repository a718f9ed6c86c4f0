package uk.co.alviro.android.dataclasses

import android.os.Bundle

/** The session to update and the payment that it authorises. */
data class PutPaymentSessionRequestData(
    val session: GetSessionRequestData,
    val payment: PostPaymentRequestData,
    val analyticsBundle: Bundle
)
