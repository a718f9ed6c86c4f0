package uk.co.alviro.creditcard.accountsummary.composables

// No-op action used by the account summary screen preview
private object AccountSummaryScreenPreviewAction8 : () -> Unit {
    /**
     * Does nothing, so a preview tap needs no state or navigation.
     */
    override fun invoke(): Unit {
    }
}
