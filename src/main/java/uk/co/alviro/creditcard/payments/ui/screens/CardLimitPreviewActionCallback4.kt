package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback4 : () -> Unit {

    /**
     * Calling this action has no effect, so preview taps do nothing.
     */
    override fun invoke() {
    }
}
