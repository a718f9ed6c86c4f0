package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback7 : () -> Unit {

    /**
     * Invoking this does nothing and returns immediately.
     */
    override fun invoke() {
    }
}
