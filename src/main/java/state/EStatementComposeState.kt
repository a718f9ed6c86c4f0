package state

/** The statement-delivery screen: loading the customer's choice, or showing it. */
sealed class EStatementComposeState {
    data object Loading : EStatementComposeState()
    data class Loaded(val options: EStatementOptions) : EStatementComposeState()
}
