package uk.co.alviro.creditcard.payments.ui.screens

// No-op callback used by the preview.
internal object CardLimitPreviewStringCallback1 : (String) -> Unit {

    /**
     * The string is ignored, so field edits in the preview change nothing.
     */
    override fun invoke(it: String) {
    }
}
