/*
 * Exposes infoScreenWithArrowBigFontPreview as an internal object whose composable invoke operator
 * simply calls it.
 */
package uk.co.alviro.library_compose_widgets.composables.startup

import androidx.compose.runtime.Composable

internal object InfoScreenWithArrowBigFontPreviewLambda {
        @Composable
        operator fun invoke() {
         infoScreenWithArrowBigFontPreview()
        }
}
