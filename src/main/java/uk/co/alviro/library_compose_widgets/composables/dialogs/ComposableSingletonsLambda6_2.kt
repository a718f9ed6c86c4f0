/*
 * Does nothing when invoked; ComposableSingletonsLambda6 passes it as BipDialogComposable's
 * sixteenth argument.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda6_2 : Function0<Unit> {
    override operator fun invoke() {
    }
}
