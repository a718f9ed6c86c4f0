/*
 * Draws one MoreMenuItem as a lineItem row. The item's title serves as the row text and as part of
 * the test tag, a badge painter appears only when hasBadge is set, and hasNewLabel is passed
 * straight through. Taps go to a MenuItemClick, which sends RowClicked for this context and item
 * through userEvent. A fresh MenuItemClick is created on every pass that is not skipped.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import res.Drawables
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.library_compose_widgets.composables.lineitems.lineItem

/**
 * item, userEvent and context are all read only inside invoke, so the row reflects whatever values
 * this instance was built with.
 */
internal class MenuItemRow(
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
                    -1715465730,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoreMenuScreen.kt:278)"
                )
            }
            // For example, an item titled Help gets the tag more_menu_item_Help, and two items
            // with the same title get the same tag.
            val modifier = TestTagKt.a(Modifier.e5, "more_menu_item_${item.title}")
            // The conditional painter lookup runs inside its own replaceable group
            c.A(1954780423)
            // When hasBadge is false, startIcon is null and T.e_2.d is not called at all, so the
            // work inside the group depends on the flag.
            val startIcon = if (item.hasBadge) {
                T.e_2.d(
                    Drawables.badgeIcon,
                    c,
                    0
                )
            } else {
                null
            }
            // c.A and c.S bracket the lookup on both branches of hasBadge, so they stay paired
            // whichever branch runs.
            c.S()
            // Unlike ChatItemLine, the title here is item.title passed as is, and the boolean
            // argument near the end carries item.hasNewLabel rather than a fixed false.
            lineItem(
                modifier,
                item.title,
                0L,
                null,
                0L,
                MenuItemClick(
                    userEvent,
                    context,
                    item
                ),
                startIcon,
                MaterialTheme.a.a(c, MaterialTheme.b).j(),
                true,
                null,
                0L,
                false,
                null,
                null,
                0L,
                item.hasNewLabel,
                c,
                102760448,
                0,
                32284
            )

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            c.L()
        }
    }
}
