/*
 * Supplies the inbox feature's entries for the More menu. The list holds at most one Inbox item,
 * badged when the cached account details flag unread letters. Clicking the item opens the inbox
 * activity through the navigator.
 */
package uk.co.alviro.creditcard.feature_inbox.more

import permission.PermissionsProvider

import menu.MoreMenuItemsProvider

import helpers.ResourcesHelper

import android.content.Context

import inbox.R

import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator

class InboxMoreMenuItemsProvider(
    private val permissionsProvider: PermissionsProvider,
    private val resource: ResourcesHelper,
    val navigator: AppNavigator,
    private val database: AppDatabase
) : MoreMenuItemsProvider {
    override fun getMenuItems(showInbox: Boolean): List<MoreMenuItem> {
        val menuItems = mutableListOf<MoreMenuItem>()

        // The cache is read even when showInbox is false. If no cached account details exist, this
        // falls back to false and no badge is shown.
        val hasNewMessage = database.getCacheAccountDetails()?.hasUnreadELetters ?: false
        // When showInbox is false, the returned list is empty.
        if (showInbox) {
            menuItems.add(
                MoreMenuItem(
                    moreType = MoreMenuItemType.INBOX,
                    title = resource.getString(R.string.title_inbox),
                    hasBadge = hasNewMessage,
                    onClickAction = { context: Context ->
                        navigator.navigateTo(context, AppNavigator.Destination.INBOX_ACTIVITY)
                    }
                )
            )
        }
        return menuItems
    }
}
