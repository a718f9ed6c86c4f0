/*
 * A singleton no-argument function whose invoke does nothing: a no-op callback.
 */
package uk.co.alviro.creditcard.payments.ui.composables

@Suppress("ktlint:standard:function-naming")
internal object ToolbarWithSavedCardsPreviewLambda2 : Function0<Unit> {
    override fun invoke() {}
}
