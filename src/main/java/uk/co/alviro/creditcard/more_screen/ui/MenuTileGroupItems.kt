/*
 * Draws a group of tiles as one lazy-list item. Each MoreMenuItem in tiles becomes a composable
 * lambda wrapping a MenuTileItem, and the whole list goes to MenuTileGroup. Every tile shares
 * userEvent and context but keeps its own item, so a click reports which tile was pressed.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.library_compose_widgets.composables.tiles.MenuTileGroup

/**
 * tiles is read in full on each pass that is not skipped, so every tile's lambda and MenuTileItem
 * are rebuilt on that pass.
 */
internal class MenuTileGroupItems(
    private val tiles: List<MoreMenuItem>,
    private val userEvent: (MoreMenuAction) -> Unit,
    private val context: Context
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        group: LazyItemScope,
        c: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x00000051 != 0x00000010 || !c.i()) {
            if (ComposerKt.G()) {
                ComposerKt.S(
                    -1370897583,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenContent.<anonymous>.<anonymous>.<anonymous> (MoreMenuScreen.kt:232)"
                )
            }

            // The map keeps the order of tiles and passes the same key, 143866589, to
            // ComposableLambdaKt.b for every entry; MenuTileItem also passes that key to S. An
            // empty tiles list gives MenuTileGroup an empty list.
            MenuTileGroup(
                null,
                tiles.map { item ->
                    ComposableLambdaKt.b(
                        c,
                        143866589,
                        true,
                        MenuTileItem(
                            item,
                            userEvent,
                            context
                        )
                    )
                },
                c,
                64,
                1
            )

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            c.L()
        }
    }
}
