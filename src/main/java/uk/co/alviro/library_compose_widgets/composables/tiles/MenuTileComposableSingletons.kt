package uk.co.alviro.library_compose_widgets.composables.tiles

import StringResolver.painterResource
import androidx.compose.runtime.Composable
import brand.DrawableResources

/**
 * A single [MenuTile] with a fixed title and an empty click action.
 */
internal val menuTileSample: @Composable () -> Unit = {
    MenuTile(
        title = "Title",
        icon = painterResource(DrawableResources.routerSetupIllustration),
        onClick = { },
    )
}
