package state

/** The statement-delivery screen: loading the customer's choice, or showing it. */
sealed class EStatementComposeState {
    data object Loading : EStatementComposeState()
    data class Loaded(val options: EStatementOptions) : EStatementComposeState() {
        /** The activity's name for [options]. */
        operator fun invoke(): EStatementOptions = options
    }
}
