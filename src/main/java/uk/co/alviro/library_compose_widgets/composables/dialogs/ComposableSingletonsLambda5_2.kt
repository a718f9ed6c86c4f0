/*
 * Does nothing when invoked; ComposableSingletonsLambda5 passes it as BipDialogComposable's
 * sixteenth argument.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda5_2 : Function0<Unit> {
    override operator fun invoke() {
    }
}
