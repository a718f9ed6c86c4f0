/*
 * Supplies the personal loans entry for the More menu only when the feature variant flag is on and
 * the personal loan permission is granted; otherwise it returns an empty list. The entry's action
 * opens the personal loan activity.
 */
package uk.co.alviro.creditcard.loans.more

import android.content.Context
import androidx.core.os.bundleOf
import app.viewmodel.R
import permission.PermissionsProvider
import helpers.ResourcesHelper
import menu.MoreMenuItemsProvider
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator

class PersonalLoanMoreMenuItemsProvider(
    private val permissionsProvider: PermissionsProvider,
    private val resource: ResourcesHelper,
    val navigator: AppNavigator
) : MoreMenuItemsProvider {

    override fun getMenuItems(isFeatureVariantEnabled: Boolean): List<MoreMenuItem> {

        val list = mutableListOf<MoreMenuItem>()

        if (isFeatureVariantEnabled && permissionsProvider.isPersonalLoanEnabled()) {

            list.add(
                MoreMenuItem(
                    moreType = MoreMenuItemType.PERSONAL_LOANS,
                    title = resource.getString(R.string.menu_item_personal_loans)
                ) { context: Context ->

                    val argumentsPreselected = bundleOf("preselected_for_offer" to false)

                    // Runs only when the item's action is invoked with a Context, not while the
                    // list is built. The bundle always sets preselected_for_offer to false for
                    // this entry point.
                    navigator.navigateTo(
                        context,
                        AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY,
                        bundle = argumentsPreselected
                    )
                }
            )
        }

        return list
    }

}
