package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback6 : () -> Unit {

    /**
     * The body is empty, so the action never changes what is shown.
     */
    override fun invoke() {
    }
}
