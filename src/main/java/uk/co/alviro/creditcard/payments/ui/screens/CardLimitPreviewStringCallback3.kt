package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewStringCallback3 : (String) -> Unit {

    /**
     * The string is neither stored nor passed on.
     */
    override fun invoke(it: String) {
    }
}
