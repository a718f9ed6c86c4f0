/*
 * Does nothing when invoked; ComposableSingletonsLambda7 passes it as BipDialogComposable's
 * twelfth argument.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda7_1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
