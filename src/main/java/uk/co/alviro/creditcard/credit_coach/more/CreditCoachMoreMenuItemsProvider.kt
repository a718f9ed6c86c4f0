package uk.co.alviro.creditcard.credit_coach.more

import android.content.Context
import androidx.core.os.bundleOf
import helpers.ResourcesHelper
import menu.MoreMenuItemsProvider
import permission.PermissionsProvider
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Credit Coach's entry in the More menu, for a signed-in customer to whom Credit Coach is offered.
 * It is labelled new while there are steps the customer has not seen (as the old menu's
 * MoreViewModel flags it); opening it marks them seen and starts Credit Coach from the menu.
 */
class CreditCoachMoreMenuItemsProvider(
    private val permissionsProvider: PermissionsProvider,
    private val resource: ResourcesHelper,
    val navigator: AppNavigator,
    private val database: AppDatabase
) : MoreMenuItemsProvider {

    override fun getMenuItems(visible: Boolean): List<MoreMenuItem> {
        if (!visible || !permissionsProvider.isCreditCoachEnabled()) return emptyList()
        val hasNewSteps = permissionsProvider.isCreditCoachStepsEnabled() && permissionsProvider.isAcsNewLabelEnabled() &&
            !database.isCreditCoachHidden() && !database.getPreferences().hasSeenCreditCoachSteps()
        return listOf(
            MoreMenuItem(
                moreType = MoreMenuItemType.CREDIT_COACH,
                title = resource.getString(R.string.credit_coach),
                hasNewLabel = hasNewSteps,
                onClickAction = { context: Context ->
                    if (hasNewSteps) database.getPreferences().setHasSeenCreditCoachSteps()
                    navigator.navigateTo(context, AppNavigator.Destination.CREDIT_COACH_DEEPLINK, bundleOf("MORE_MENU" to true))
                }
            )
        )
    }
}
