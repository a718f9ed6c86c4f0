package resources

import uk.co.alviro.creditcard.R

/** Layout ids of the spend-authorisation outcome screen, which its fragment inflates by data binding. */
object BindingLayoutIds {
    val psd2TransactionOutcome = R.layout.fragment_psd2_transaction_verification_outcome
}
