package uk.co.alviro.creditcard.credit_coach.ui.composables

// No-op callback used by the toolbar preview.
internal object ToolbarWithSettingsPreviewAction1 : () -> Unit {
    /**
     * Empty body, so a tap in this preview has no effect.
     */
    override fun invoke() {
    }
}
