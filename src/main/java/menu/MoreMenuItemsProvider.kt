package menu

import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem

/**
 * A feature's entries for the More menu; [visible] is the flag the menu hands every provider
 * (whether the user is signed in).
 */
interface MoreMenuItemsProvider {
    fun getMenuItems(visible: Boolean): List<MoreMenuItem>
}
