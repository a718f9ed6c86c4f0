/*
 * Wraps StyleableTextPreview in an internal object whose composable invoke operator renders it.
 */
package uk.co.alviro.library_compose_widgets.composables.text.display

import androidx.compose.runtime.Composable

internal object StyleableTextPreviewLambda {
        @Composable
        operator fun invoke() {
         StyleableTextPreview()
        }
}
