/*
 * Renders infoScreenWithArrowBigFontPreview through a composable invoke operator, the same call
 * its sibling object makes.
 */
package uk.co.alviro.library_compose_widgets.composables.startup

import androidx.compose.runtime.Composable

internal object InfoScreenWithArrowBigFontPreview1Lambda {
        @Composable
        operator fun invoke() {
         infoScreenWithArrowBigFontPreview()
        }
}
