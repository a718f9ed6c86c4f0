/*
 * Holds MenuTilePreview as a stored composable lambda that simply invokes it.
 */
package uk.co.alviro.library_compose_widgets.composables.tiles

import androidx.compose.runtime.Composable

internal val menuTilePreviewDefaultGroup: @Composable () -> Unit = {
    MenuTilePreview()
}
