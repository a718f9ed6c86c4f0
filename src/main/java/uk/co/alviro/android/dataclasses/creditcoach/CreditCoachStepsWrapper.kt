/*
 * Holds the credit coach steps answer: an envelope around step counts and a list of steps. Each
 * step has optional timing, payment and display content.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import uk.co.alviro.android.dataclasses.InitialResponse

/** The steps route's envelope; timestamps are ISO-8601 instants and the currency an ISO 4217 code. */
data class CreditCoachStepsWrapper(
    val status: String?,
    override val data: CreditCoachStepsResponse
) : InitialResponse

/**
 * Both lists are declared nullable, so readers must handle null as well as an empty list.
 */
data class CreditCoachStepsResponse(val counts: List<Count>?, val steps: List<Step>?) {
    data class Count(val count: Int?)

    /**
     * Only id is non-null; every other part of a step may be missing.
     */
    data class Step(
        val id: String,
        val name: String?,
        val category: String?,
        val createdAt: String?,
        val startAt: String?,
        val expiryAt: String?,
        val payment: Payment?,
        val content: Content?
    )

    /**
     * The amount arrives as a string, not a number, so it must be parsed before any arithmetic.
     */
    data class Payment(val currency: String, val value: String)

    data class Content(val title: String?, val description: String?, val ctaText: String?)
}
