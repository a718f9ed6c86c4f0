/*
 * Does nothing when invoked; ComposableSingletonsLambda8 passes it as BipDialogComposable's
 * twelfth argument.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda8_1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
