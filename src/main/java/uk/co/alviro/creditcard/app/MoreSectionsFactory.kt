/*
 * Builds More-screen menus, adding section items according to flags read from the
 * FeatureFlagRepository. Each method starts from a new empty MenuItemList, so calls share no menu
 * state.
 */
package uk.co.alviro.creditcard.app

import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import permission.RemoteConfig
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.ui.main.more.MenuItemList

class MoreSectionsFactory(private var userPermissions: FeatureFlagRepository) {

    fun createEmptyMoreScreen(isSmsVerificationEnabled: Boolean, remoteConfig: RemoteConfig): MenuItemList {
        return MenuItemList(arrayListOf(), remoteConfig)
    }

    /**
     * The terms item is always added first. The rewards terms item follows when either reward flag
     * is on. For example, reward terms off and retailer rewards on still adds it.
     */
    fun createMoreScreenWithTerms(remoteConfig: RemoteConfig): MenuItemList {
        val menu = MenuItemList(arrayListOf(), remoteConfig)

        menu.addSectionItem(Section.TERMS, "terms_and_conditions")

        if (userPermissions.isRewardTermsEnabled() || userPermissions.isRetailerRewardsEnabled()) {
            menu.addSectionItem(Section.REWARDS_TERMS, "rewards_terms")
        }

        return menu
    }

    /**
     * With SMS verification off, the menu stays empty whatever the flags say. Otherwise credit
     * coach comes before billing date change, each added only if its flag is set.
     */
    fun createMoreScreen(isSmsVerificationEnabled: Boolean, remoteConfig: RemoteConfig, featureToggles: FeatureToggles): MenuItemList {
        val menu = MenuItemList(arrayListOf(), remoteConfig)

        if (!isSmsVerificationEnabled) {
            return menu
        }

        if (userPermissions.isCreditCoachEnabled()) {
            menu.addSectionItem(Section.CREDIT_COACH, "")
        }

        if (userPermissions.isBillingDateChangeEnabled()) {
            menu.addSectionItem(Section.CHANGE_BILLING_DATE, "change_billing_date")
        }

        return menu
    }


}
