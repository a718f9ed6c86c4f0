/*
 * Draws a single lineItem tagged more_chat_item, with a title derived from Strings.chatItemTitle
 * and an icon derived from Drawables.chatIcon, and passes onChatItemClicked to it as the click
 * action. It runs as the content of the card that ChatItemItem builds.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import res.Drawables
import res.Strings
import uk.co.alviro.library_compose_widgets.composables.lineitems.lineItem

internal class ChatItemLine(
    private val onChatItemClicked: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x0000000B != 0x00000002 || !c.i()) {
            if (ComposerKt.G()) {
                // The key here, -1934727044, is the same key ChatItemItem passes to
                // ComposableLambdaKt.b when it wraps this class.
                ComposerKt.S(
                    -1934727044,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoreMenuScreen.kt:215)"
                )
            }

            // T.h.b, T.e_2.d and the MaterialTheme read all receive the composer, so they run on
            // every pass that is not skipped. The tag more_chat_item is fixed, unlike the per-item
            // tags in MenuItemRow and MenuTileItem.
            lineItem(
                TestTagKt.a(Modifier.e5, "more_chat_item"),
                T.h.b(Strings.chatItemTitle, c, 0),
                0L,
                null,
                0L,
                onChatItemClicked,
                T.e_2.d(Drawables.chatIcon, c, 0),
                MaterialTheme.a.a(c, MaterialTheme.b).j(),
                true,
                null,
                0L,
                false,
                null,
                null,
                0L,
                false,
                c,
                102760454,
                0,
                65052
            )

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            c.L()
        }
    }
}
