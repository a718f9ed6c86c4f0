package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback5 : () -> Unit {

    /**
     * There is no effect, so this is safe to call any number of times.
     */
    override fun invoke() {
    }
}
