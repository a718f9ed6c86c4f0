package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewActionCallback8 : () -> Unit {

    /**
     * It ignores every call, so preview buttons stay inert.
     */
    override fun invoke() {
    }
}
