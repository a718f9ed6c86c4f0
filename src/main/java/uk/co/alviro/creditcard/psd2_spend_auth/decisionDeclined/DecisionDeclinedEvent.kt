package uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined

/** What the declined screen reports to its view model. */
sealed class DecisionDeclinedEvent {
    object BackClicked : DecisionDeclinedEvent()
    class WasMeClicked(val onSuccess: () -> Unit) : DecisionDeclinedEvent()
    class WasNotMeClicked(val onSuccess: () -> Unit) : DecisionDeclinedEvent()
    object ErrorDismissed : DecisionDeclinedEvent()
}
