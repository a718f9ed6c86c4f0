/*
 * Stores MenuTilesPreview, which groups six sample tiles, as a reusable composable lambda.
 */
package uk.co.alviro.library_compose_widgets.composables.tiles

import androidx.compose.runtime.Composable

internal val menuTilesPreviewDefaultGroup: @Composable () -> Unit = {
    MenuTilesPreview()
}
