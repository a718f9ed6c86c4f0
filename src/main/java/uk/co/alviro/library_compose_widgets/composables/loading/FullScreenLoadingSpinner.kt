/*
 * Dims the whole screen with black at a caller-chosen alpha and centres one progress spinner on
 * it. Unlike the Bip variant, it has no text and no done state.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import resources.FaqItem

/**
 * backgroundAlpha goes to Color.copy, which expects a value from 0 to 1; the default of 0.5f dims
 * the screen by half.
 */
@Composable
fun FullScreenLoadingSpinner(
    backgroundAlpha: Float = 0.5f
) {
    Box(modifier = Modifier
        .background(Color.Black.copy(alpha = backgroundAlpha))
        .fillMaxSize()
        .pointerInput(Unit) {
            // Keeps touches from reaching the content underneath the overlay
        },
        contentAlignment = Alignment.Center
    ) {
        // This spinner shares its test tag with the Bip spinner but takes its colour from
        // FaqItem.fullScreenIndicatorColor rather than indicatorColor.
        CircularProgressIndicator(
            modifier = Modifier
                .testTag("core.ui.circularProgressIndicator"),
            color = colorResource(id = FaqItem.fullScreenIndicatorColor))
    }
}
