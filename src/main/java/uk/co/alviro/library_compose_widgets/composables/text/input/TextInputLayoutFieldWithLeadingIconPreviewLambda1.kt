/*
 * Keeps TextInputLayoutFieldWithLeadingIconPreview as a composable lambda value that can be passed
 * around.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.runtime.Composable

internal val TextInputLayoutFieldWithLeadingIconPreviewLambda1: @Composable () -> Unit = {
    TextInputLayoutFieldWithLeadingIconPreview()
}
