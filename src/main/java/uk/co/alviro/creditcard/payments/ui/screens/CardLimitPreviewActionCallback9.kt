package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback9 : () -> Unit {

    /**
     * This action has no body and nothing is called.
     */
    override fun invoke() {
    }
}
