package uk.co.alviro.creditcard.credit_coach.ui.composables

// No-op callback used by the item with text and icon preview.
internal object ItemWithTextIconPreviewAction : () -> Unit {
    /**
     * Empty body, so a tap in this preview has no effect.
     */
    override fun invoke() {
    }
}
