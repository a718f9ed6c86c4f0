/*
 * Wraps infoScreenWithToolbarPreview in an object whose composable invoke operator renders that
 * preview.
 */
package uk.co.alviro.library_compose_widgets.composables.startup

import androidx.compose.runtime.Composable

internal object InfoScreenWithToolbarPreviewLambda {
        @Composable
        operator fun invoke() {
         infoScreenWithToolbarPreview()
        }
}
