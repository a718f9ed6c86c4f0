package uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved

import android.content.Context

/** What the approved screen reports to its view model. */
sealed class DecisionApprovedEvent {
    class AccountSummaryButtonClicked(val context: Context) : DecisionApprovedEvent()
    class AccountSummaryClicked(val context: Context) : DecisionApprovedEvent()
    class ReturnToRetailer(val context: Context) : DecisionApprovedEvent()
    class Back(val context: Context) : DecisionApprovedEvent()
}
