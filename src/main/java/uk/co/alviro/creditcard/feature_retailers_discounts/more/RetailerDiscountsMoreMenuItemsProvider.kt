/*
 * Supplies the More menu's offers and discounts entry. Each call builds a new list holding that
 * one item only when the caller marks the section visible and the permissions provider reports the
 * feature enabled; otherwise the list is empty.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.more

import menu.MoreMenuItemsProvider
import permission.PermissionsProvider
import helpers.ResourcesHelper
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator

class RetailerDiscountsMoreMenuItemsProvider(
    private val permissionsProvider: PermissionsProvider,
    private val resource: ResourcesHelper,
    val navigator: AppNavigator
) : MoreMenuItemsProvider {

    override fun getMenuItems(isVisible: Boolean): List<MoreMenuItem> {
        return ArrayList<MoreMenuItem>().apply {
            // The takeIf chain stops early, so the permission check runs only when isVisible is
            // true. For example, if isVisible is true but the feature is disabled, the method
            // returns an empty list.
            takeIf { isVisible }?.takeIf { permissionsProvider.isOffersAndDiscountsEnabled() }?.also {
                add(
                    MoreMenuItem(
                        moreType = MoreMenuItemType.OFFERS_AND_DISCOUNTS,
                        title = resource.getString(RetailersDiscountsResourceIds.offersAndDiscountsMenuTitle),
                        onClickAction = { context ->
                            navigator.navigateTo(context, AppNavigator.Destination.RETAILERS_DISCOUNTS_ACTIVITY)
                        }
                    )
                )
            }
        }
    }
}
