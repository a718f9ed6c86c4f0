/*
 * Turns a tap on a menu row into a MoreMenuAction.RowClicked event carrying the captured context
 * and item. The event is sent through userEvent on every invoke.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem

internal class MenuItemClick(
    private val userEvent: (MoreMenuAction) -> Unit,
    private val context: Context,
    private val item: MoreMenuItem
) : () -> Unit {
    override fun invoke() {
        userEvent(MoreMenuAction.RowClicked(context, item))
    }
}
