/*
 * Draws one MoreMenuItem as a MenuTile, using its title for both the label and the test tag. The
 * tap is connected to a MenuTileClick that sends TileClicked through userEvent. It runs inside the
 * lambdas that MenuTileGroupItems builds.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import res.Drawables
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.library_compose_widgets.composables.tiles.MenuTile

internal class MenuTileItem(
    private val item: MoreMenuItem,
    private val userEvent: (MoreMenuAction) -> Unit,
    private val context: Context
) : (Composer, Int) -> Unit {
    override fun invoke(
        c: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x0000000B != 0x00000002 || !c.i()) {
            if (ComposerKt.G()) {
                ComposerKt.S(
                    143866589,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoreMenuScreen.kt:235)"
                )
            }
            // For example, a tile titled Help gets the tag more_menu_tile_Help, so tiles with the
            // same title share a tag.
            MenuTile(
                TestTagKt.a(Modifier.e5, "more_menu_tile_${item.title}"),
                item.title,
                T.e_2.d(
                    item.moreType.iconRes ?: Drawables.defaultTileIcon,
                    c,
                    0
                ),
                MenuTileClick(
                    userEvent,
                    context,
                    item
                ),
                c,
                512,
                0
            )

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            c.L()
        }
    }
}
