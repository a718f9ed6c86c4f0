/*
 * The tile counterpart of MenuItemClick. On every invoke it sends MoreMenuAction.TileClicked with
 * the captured context and item through userEvent.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem

internal class MenuTileClick(
    private val userEvent: (MoreMenuAction) -> Unit,
    private val context: Context,
    private val item: MoreMenuItem
) : () -> Unit {
    override fun invoke() {
        userEvent(MoreMenuAction.TileClicked(context, item))
    }
}
