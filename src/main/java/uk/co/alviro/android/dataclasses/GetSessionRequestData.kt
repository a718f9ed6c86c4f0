package uk.co.alviro.android.dataclasses

import android.os.Bundle

/**
 * The checkout session that a 3-D Secure challenge completed, the key that makes its update
 * idempotent, and the analytics bundle that the update's outcome is logged into.
 */
data class GetSessionRequestData(
    val sessionId: String,
    val idempotencyKey: String,
    val analyticsBundle: Bundle
)
