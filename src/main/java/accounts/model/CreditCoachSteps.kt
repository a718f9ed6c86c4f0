package accounts.model

import java.util.Currency
import kotlinx.datetime.Instant

/** The customer's Credit Coach steps: how many there are, and the steps themselves (the first is the one shown). */
class CreditCoachSteps(val summary: Summary, val steps: List<Step>) {
    class Summary(val counts: List<Count>)

    class Count(val count: Int?)

    class Step(
        val id: String,
        val name: String?,
        val category: String?,
        val createdAt: Instant?,
        val startAt: Instant?,
        val expiryAt: Instant?,
        val payment: Payment?,
        val content: Content?
    )

    class Payment(val currency: Currency, val value: String)

    class Content(val title: String?, val description: String?, val ctaText: String?)
}
