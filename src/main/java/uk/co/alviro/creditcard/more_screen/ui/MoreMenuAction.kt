/*
 * Defines the closed set of user actions on the More menu screen, so a when over them can cover
 * every case.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem

sealed class MoreMenuAction {
    data class RowClicked(val context: Context, val item: MoreMenuItem) : MoreMenuAction()
    data class TileClicked(val context: Context, val item: MoreMenuItem) : MoreMenuAction()
    data object SwitchUserClicked : MoreMenuAction()
    data object SwitchUserConfirmed : MoreMenuAction()
    data object LogoutClicked : MoreMenuAction()
    /**
     * Of the logout and switch-user steps, only the confirmed logout carries a Context.
     */
    data class LogoutConfirmed(val context: Context) : MoreMenuAction()
    data object DialogDismissed : MoreMenuAction()
}
