/*
 * Exposes MonthPickerDialogPreview through an object whose invoke operator lets the object be
 * called as a composable.
 */
package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMPDPreviewDefaultGroupMPDPreviewKtLambda1 {
    @Composable
    operator fun invoke() {
        MonthPickerDialogPreview()
    }
}
