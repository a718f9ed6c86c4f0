package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewStringCallback2 : (String) -> Unit {

    /**
     * The input is thrown away, so preview text never reaches any state.
     */
    override fun invoke(it: String) {
    }
}
