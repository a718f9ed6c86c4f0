package uk.co.alviro.creditcard.credit_coach.ui.composables

// No-op callback used by the second toolbar preview.
internal object ToolbarWithSettings2PreviewAction2 : () -> Unit {
    /**
     * Empty body, so a tap in this preview has no effect.
     */
    override fun invoke() {
    }
}
