package deeplinks

import navigation.DeepLinkAction
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.dataclasses.DeepLinkType

/** Where each Credit Coach step's call to action leads, by step id. */
object StepDeepLinks {
    fun getDeepLinks(): List<DeepLinkAction> = listOf(
        DeepLinkAction("I026", CreditCoachStrings.makePaymentLabel, "payments-and-transfers/make-a-payment", DeepLinkType.INTERNAL)
    )
}
