/*
 * Supplies the My Rewards entry for the More menu. getMenuItems returns at most one item, and only
 * when the caller asks for visible items and the permissions provider enables My Rewards. Tapping
 * the item navigates to the rewards summary screen.
 */
package uk.co.alviro.creditcard.rewards.more

import menu.MoreMenuItemsProvider
import helpers.ResourcesHelper
import android.content.Context
import app.viewmodel.Defaults
import permission.PermissionsProvider
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator

class RewardsMoreMenuItemsProvider(private val permissionsProvider: PermissionsProvider,
                                   private val resource: ResourcesHelper,
                                   private val navigator: AppNavigator) : MoreMenuItemsProvider {
    override fun getMenuItems(visible: Boolean): List<MoreMenuItem> {
        val result = mutableListOf<MoreMenuItem>()
        // If either check fails, the result is an empty list rather than null.
        if (visible && permissionsProvider.isMyRewardsEnabled()) {
            result.add(MoreMenuItem(
                moreType = MoreMenuItemType.MY_REWARDS,
                title = resource.getString(Defaults.myRewardsTitle),
                onClickAction = { context: Context ->
                    navigator.navigateTo(context, AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY)
                }
            ))
        }
        return result
    }
}
