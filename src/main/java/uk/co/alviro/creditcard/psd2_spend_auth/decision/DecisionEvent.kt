package uk.co.alviro.creditcard.psd2_spend_auth.decision

import android.content.Context

/** What the decision screen reports to its view model. */
sealed class DecisionEvent {
    class Approve(val onSuccess: () -> Unit) : DecisionEvent()
    object Decline : DecisionEvent()
    object DismissDialog : DecisionEvent()
    class BackNavigation(val context: Context) : DecisionEvent()
}
