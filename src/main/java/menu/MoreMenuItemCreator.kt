package menu

import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem

/**
 * Gathers the More menu's items from every feature's provider, in the providers' order.
 */
open class MoreMenuItemCreator(private val providers: Collection<MoreMenuItemsProvider>) {
    fun createMenuItems(isAuthenticated: Boolean): MutableList<MoreMenuItem> =
        providers.flatMapTo(mutableListOf()) { it.getMenuItems(isAuthenticated) }
}
