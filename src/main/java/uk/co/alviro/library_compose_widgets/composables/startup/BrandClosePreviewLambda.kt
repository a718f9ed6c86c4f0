/*
 * Wraps brandClosePreview in an object whose composable invoke operator renders it.
 */
package uk.co.alviro.library_compose_widgets.composables.startup

import androidx.compose.runtime.Composable

internal object BrandClosePreviewLambda {
        @Composable
        operator fun invoke() {
         brandClosePreview()
        }
}
