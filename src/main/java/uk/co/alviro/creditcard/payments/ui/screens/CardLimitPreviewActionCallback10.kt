package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback10 : () -> Unit {

    /**
     * Invoking this leaves the preview unchanged.
     */
    override fun invoke() {
    }
}
