/*
 * Assembles the ordered rows of the More menu from the signed-in flag, permission checks on the
 * FeatureFlagRepository and rows supplied by the two factories. buildMenu clears one reused
 * MenuItemList and appends rows in a fixed order: account rows, brand rows, loans and offers, the
 * help group, policies, the about group, environment rows and a footer. Headers are type 0 rows
 * and the footer is type 2, which is how SectionAdapter groups and lays out the result. Most
 * signed-in-only rows also need their flag, but FAQs, the currency calculator and fraud prevention
 * depend on their flag alone.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import app.config2.BrandConfig
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import accounts.model.ListItem
import resources.StringResources
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.app.MoreSectionsFactory
import uk.co.alviro.creditcard.model.data.SectionItem

class MoreMenuBuilder(
    private val userPermissions: FeatureFlagRepository,
    private val remoteConfig: BrandConfig,
    private val environmentConfiguration: MoreFragmentFactory,
    private val brandConfiguration: MoreSectionsFactory
) {

    /**
     * Created once per builder. Every buildMenu call returns this same object, so a later call
     * clears and refills a list that a caller may still hold.
     */
    private val menuItems = uk.co.alviro.creditcard.ui.main.more.MenuItemList(
        mutableListOf(),
        remoteConfig
    )

    fun buildMenu(
        isSignedIn: kotlin.Boolean,
        resources: Resources,
        featureToggles: FeatureToggles
    ): List<ListItem> {
        // Clearing first keeps rows from an earlier build from piling up, because the list lives
        // as long as the builder.
        menuItems.clear()
        if (isSignedIn) {
            menuItems.addHeader(resources, StringResources.more_header_account)
            menuItems.addSectionItem(
                SectionItem.Companion.Section.INBOX,
                ""
            )
        }
        if (userPermissions.isRetailerRewardsEnabled() && isSignedIn) {
            menuItems.addSectionItem(
                SectionItem.Companion.Section.CITY_CHICK_REWARDS,
                ""
            )
        }
        if (userPermissions.isAccountSettingsEnabled() && isSignedIn) {
            menuItems.addSectionItem(
                SectionItem.Companion.Section.ACCOUNT_SETTINGS,
                "account_settings"
            )
        }
        if (userPermissions.isTrustedRetailersEnabled() && isSignedIn) {
            menuItems.addSectionItem(
                SectionItem.Companion.Section.TRUSTED_RETAILERS,
                "trusted_retailers"
            )
        }
        // Brand rows sit between the account rows and personal loans. Only this call receives
        // featureToggles.
        menuItems.addAll(brandConfiguration.createMoreScreen(isSignedIn, remoteConfig, featureToggles))
        if (userPermissions.isPersonalLoanEnabled() && isSignedIn) {
            menuItems.addSectionItem(SectionItem.Companion.Section.PERSONAL_LOANS, "")
        }
        if (userPermissions.isOffersAndDiscountsEnabled() && isSignedIn) {
            menuItems.addSectionItem(SectionItem.Companion.Section.RETAILERS_DISCOUNTS, "")
        }
        // The offers header is added together with E_OFFERS, so it appears only when that row
        // does.
        if (userPermissions.isEOffersEnabled() && isSignedIn) {
            menuItems.addHeader(resources, StringResources.more_header_offers)
            menuItems.addSectionItem(
                SectionItem.Companion.Section.E_OFFERS,
                "e_offers"
            )
        }
        // The help header is unconditional. It shows even when no help row below qualifies.
        menuItems.addHeader(resources, StringResources.more_header_help)
        if (userPermissions.isFaqsEnabled()) {
            menuItems.addSectionItem(SectionItem.Companion.Section.FAQS, "faqs")
        }
        if (userPermissions.isCurrencyCalculatorEnabled()) {
            menuItems.addSectionItem(
                SectionItem.Companion.Section.CURRENCY_CALCULATOR,
                "currency_calculator"
            )
        }
        if (isSignedIn) {
            menuItems.addSectionItem(
                SectionItem.Companion.Section.FINANCIAL_HELP,
                "financial_help"
            )
        }
        if (userPermissions.isFraudMoreMenuEnabled()) {
            menuItems.addSectionItem(
                SectionItem.Companion.Section.FRAUD_PREVENTION,
                "fraud_prevention"
            )
        }
        menuItems.addAll(brandConfiguration.createEmptyMoreScreen(isSignedIn, remoteConfig))
        menuItems.addHeader(
            resources,
            StringResources.more_header_policies
        )
        // Brand terms rows go directly under the policies header, ahead of the three fixed policy
        // rows.
        menuItems.addAll(brandConfiguration.createMoreScreenWithTerms(remoteConfig))
        menuItems.addSectionItem(
            SectionItem.Companion.Section.ACCESSIBILITY_POLICY,
            "accessibility_policy"
        )
        menuItems.addSectionItem(
            SectionItem.Companion.Section.COOKIE_POLICY,
            "cookie_policy"
        )
        menuItems.addSectionItem(
            SectionItem.Companion.Section.PRIVACY_NOTICE,
            "privacy_policy"
        )
        menuItems.addHeader(resources, StringResources.more_header_about)
        menuItems.addSectionItem(
            SectionItem.Companion.Section.ABOUT_US,
            "legal"
        )
        menuItems.addSectionItem(SectionItem.Companion.Section.DEV_LIBRARIES, "")
        // Environment rows come after the about group and just before the footer.
        menuItems.addAll(
            environmentConfiguration.createMoreScreen(
                isSignedIn,
                resources,
                remoteConfig
            )
        )
        // Footer row with build and environment details
        menuItems.addRow(
            ListItem(
                text = resources.getString(
                    StringResources.more_version_info,
                    "2024.38.1",
                    "49026f821",
                    remoteConfig.getEnvDetails().env.name,
                    "16-09-2024 02:24"
                ),
                type = 2
            )
        )
        // The last row is the type 2 footer, so isLastInSection in SectionAdapter is true for the
        // row before it.
        return menuItems
    }
}
