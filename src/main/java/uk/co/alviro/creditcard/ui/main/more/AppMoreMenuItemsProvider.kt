/*
 * Builds the ordered list of entries for the More menu, each pairing a MoreMenuItemType and a
 * localized title with a click action that navigates from the tapped activity. getMenuItems fills
 * one mutable list by calling five section builders in a fixed order: account, offers, help, terms
 * and policies, then other. Most entries are gated by a PermissionsProvider check, and the
 * account, offers and financial-help entries also depend on the isSpawnFromNotification argument.
 * Every action but one opens INTERNAL_WEBVIEW_ACTIVITY with a bundle whose url comes from
 * RemoteConfig under a fixed key; the developer-libraries entry goes to its own destination.
 */
package uk.co.alviro.creditcard.ui.main.more

import androidx.core.os.bundleOf
import app.config.BuildConfigInfoProvider
import menu.MoreMenuItemsProvider
import permission.PermissionsProvider
import permission.RemoteConfig
import resources.StringResources
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination.DEV_LIBRARIES
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY
import helpers.ResourcesHelper

/**
 * All collaborators arrive through the constructor and the class holds no mutable state, so each
 * getMenuItems call builds a fresh list from the values the permission checks return at that
 * moment.
 */
class AppMoreMenuItemsProvider(
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    val navigator: AppNavigator,
    private val permissionsProvider: PermissionsProvider,
    val remoteConfig: RemoteConfig,
    private val resource: ResourcesHelper
) : MoreMenuItemsProvider {

    /**
     * Worked counts: with the flag false and every permission check false, only accessibility
     * policy, cookies policy, privacy notice, about us and developer libraries are added, giving 5
     * items. With the flag true and every check true, the sections add 4, 1, 4, 5 and 2 items, for
     * 16 in all. The list is never empty, because the terms and other sections always append at
     * least those five entries.
     */
    override fun getMenuItems(isSpawnFromNotification: Boolean): List<MoreMenuItem> {
        val items: MutableList<MoreMenuItem> = mutableListOf()

        // The section builders share one list and append in place, so reordering these calls
        // reorders the returned menu.
        addAccountSection(items, isSpawnFromNotification)
        addOffersSection(items, isSpawnFromNotification)
        addHelpSection(items, isSpawnFromNotification)
        addTermsAndPoliciesSection(items)
        addOtherSection(items)

        return items
    }

    /**
     * Adds nothing unless isSpawnFromNotification is true. Past that guard, each of the four
     * entries is checked against its own permission, so any subset may appear, always in the order
     * written here. Every entry in this section sets EXTRA_REQUIRES_AUTH to true in its bundle.
     */
    fun addAccountSection(list: MutableList<MoreMenuItem>, isSpawnFromNotification: Boolean) {
        if (!isSpawnFromNotification) {
            return
        }

        // The title is resolved now for the list and again inside the lambda for the bundle. The
        // url is read from remoteConfig only when the item is clicked, so a remote value that has
        // changed is picked up without rebuilding the list; the same holds for every entry below.
        if (permissionsProvider.isAccountSettingsEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.ACCOUNT_SETTINGS,
                            title = resource.getString(StringResources.account_settings),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("account_settings"),
                                                "title" to resource.getString(StringResources.account_settings),
                                                "EXTRA_REQUIRES_AUTH" to true
                                        )
                                )
                            }
                    )
            )
        }

        // Same pattern with its own permission, string and remote key. An entry whose permission
        // is off is skipped without affecting the others.
        if (permissionsProvider.isTrustedRetailersEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.TRUSTED_RETAILERS,
                            title = resource.getString(StringResources.trusted_retailers),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("trusted_retailers"),
                                                "title" to resource.getString(StringResources.trusted_retailers),
                                                "EXTRA_REQUIRES_AUTH" to true
                                        )
                                )
                            }
                    )
            )
        }

        if (permissionsProvider.isCreditLimitIncreaseTabEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.CREDIT_LIMIT_INCREASE,
                            title = resource.getString(StringResources.credit_limit_increase),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("credit_limit_increase"),
                                                "title" to resource.getString(StringResources.credit_limit_increase),
                                                "EXTRA_REQUIRES_AUTH" to true
                                        )
                                )
                            }
                    )
            )
        }

        // The type and title say payment due date, while the permission and the remote key say
        // billing date; all three belong to this one entry.
        if (permissionsProvider.isBillingDateChangeEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.CHANGE_PAYMENT_DUE_DATE,
                            title = resource.getString(StringResources.change_payment_due_date),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("change_billing_date"),
                                                "title" to resource.getString(StringResources.change_payment_due_date),
                                                "EXTRA_REQUIRES_AUTH" to true
                                        )
                                )
                            }
                    )
            )
        }
    }

    /**
     * Unlike the account section, this method has no early return. FAQs, currency calculator and
     * fraud prevention depend only on their permissions, and the flag gates only the
     * financial-help entry. Of these four entries, only financial help sets EXTRA_REQUIRES_AUTH.
     */
    fun addHelpSection(list: MutableList<MoreMenuItem>, isSpawnFromNotification: Boolean) {
        // The help-and-support entry is driven by the FAQs permission and loads the url under the
        // faqs remote key.
        if (permissionsProvider.isFaqsEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.HELP_AND_SUPPORT,
                            title = resource.getString(StringResources.help_and_support),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("faqs"),
                                                "title" to resource.getString(StringResources.help_and_support)
                                        )
                                )
                            }
                    )
            )
        }

        if (permissionsProvider.isCurrencyCalculatorEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.CURRENCY_CALCULATOR,
                            title = resource.getString(StringResources.currency_calculator),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("currency_calculator"),
                                                "title" to resource.getString(StringResources.currency_calculator)
                                        )
                                )
                            }
                    )
            )
        }

        // No permission check here: financial help is added whenever isSpawnFromNotification is
        // true and never otherwise.
        if (isSpawnFromNotification) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.FINANCIAL_HELP,
                            title = resource.getString(StringResources.financial_help),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("financial_help"),
                                                "title" to resource.getString(StringResources.financial_help),
                                                "EXTRA_REQUIRES_AUTH" to true
                                        )
                                )
                            }
                    )
            )
        }


        // Fraud prevention comes after financial help, so it ends the help section whenever its
        // permission is on.
        if (permissionsProvider.isFraudMoreMenuEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.FRAUD_PREVENTION,
                            title = resource.getString(StringResources.fraud_prevention),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("fraud_prevention"),
                                                "title" to resource.getString(StringResources.fraud_prevention)
                                        )
                                )
                            }
                    )
            )
        }
    }

    /**
     * Two early returns mean e-offers appears only when the flag is true and isEOffersEnabled also
     * returns true; at most one item is added.
     */
    fun addOffersSection(list: MutableList<MoreMenuItem>, isSpawnFromNotification: Boolean) {
        if (!isSpawnFromNotification) {
            return
        }

        if (!permissionsProvider.isEOffersEnabled()) {
            return
        }

        // The title is formatted once with the brand name and captured by the lambda. The list
        // title and the bundle title are therefore the same string, whereas the other entries look
        // up their title twice.
        val offers = resource.getFormattedString(StringResources.e_offers, buildConfigInfoProvider.getBrandName())

        list.add(
                MoreMenuItem(
                        moreType = MoreMenuItemType.E_OFFERS,
                        title = offers,
                        onClickAction = { activity ->
                            navigator.navigateTo(
                                    activity,
                                    INTERNAL_WEBVIEW_ACTIVITY,
                                    bundleOf(
                                            "url" to remoteConfig.getUrl("e_offers"),
                                            "title" to offers,
                                            "EXTRA_REQUIRES_AUTH" to true
                                    )
                            )
                        }
                )
        )
    }

    /**
     * Both entries here are added unconditionally, so every menu ends with about us followed by
     * developer libraries. About us loads the url stored under the legal key.
     */
    fun addOtherSection(list: MutableList<MoreMenuItem>) {
        list.add(
                MoreMenuItem(
                        moreType = MoreMenuItemType.ABOUT_US,
                        title = resource.getString(StringResources.about_us),
                        onClickAction = { activity ->
                            navigator.navigateTo(
                                    activity,
                                    INTERNAL_WEBVIEW_ACTIVITY,
                                    bundleOf(
                                            "url" to remoteConfig.getUrl("legal"),
                                            "title" to resource.getString(StringResources.about_us)
                                    )
                            )
                        }
                )
        )
        // Developer libraries is the only entry that does not go through
        // INTERNAL_WEBVIEW_ACTIVITY; it navigates to DEV_LIBRARIES without a bundle.
        list.add(
                MoreMenuItem(
                        moreType = MoreMenuItemType.DEV_LIBRARIES,
                        title = resource.getString(StringResources.dev_libraries),
                        onClickAction = { activity -> navigator.navigateTo(activity, DEV_LIBRARIES) }
                )
        )
    }

    /**
     * Terms and conditions and reward terms are gated by permissions, and the three policy entries
     * after them are always added. No entry in this section sets EXTRA_REQUIRES_AUTH.
     */
    fun addTermsAndPoliciesSection(list: MutableList<MoreMenuItem>) {
        if (permissionsProvider.isTermsAndConditionsMoreMenuEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.TERMS_AND_CONDITIONS,
                            title = resource.getString(StringResources.terms_and_conditions),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("terms_and_conditions"),
                                                "title" to resource.getString(StringResources.terms_and_conditions)
                                        )
                                )
                            }
                    )
            )
        }

        // Either permission is enough for reward terms to appear. Because || short-circuits,
        // isRewardTermsEnabled is not called when isMyRewardsEnabled already returns true.
        if (permissionsProvider.isMyRewardsEnabled() || permissionsProvider.isRewardTermsEnabled()) {
            list.add(
                    MoreMenuItem(
                            moreType = MoreMenuItemType.REWARD_TERMS,
                            title = resource.getString(StringResources.reward_terms),
                            onClickAction = { activity ->
                                navigator.navigateTo(
                                        activity,
                                        INTERNAL_WEBVIEW_ACTIVITY,
                                        bundleOf(
                                                "url" to remoteConfig.getUrl("rewards_terms"),
                                                "title" to resource.getString(StringResources.reward_terms)
                                        )
                                )
                            }
                    )
            )
        }

        // Accessibility, cookies and privacy entries are appended in this fixed order. Their
        // remote keys cookie_policy and privacy_policy differ from the string resource names
        // cookies_policy and privacy_notice.
        list.add(
                MoreMenuItem(
                        moreType = MoreMenuItemType.ACCESSIBILITY_POLICY,
                        title = resource.getString(StringResources.accessibility_policy),
                        onClickAction = { activity ->
                            navigator.navigateTo(
                                    activity,
                                    INTERNAL_WEBVIEW_ACTIVITY,
                                    bundleOf(
                                            "url" to remoteConfig.getUrl("accessibility_policy"),
                                            "title" to resource.getString(StringResources.accessibility_policy)
                                    )
                            )
                        }
                )
        )
        list.add(
                MoreMenuItem(
                        moreType = MoreMenuItemType.COOKIES_POLICY,
                        title = resource.getString(StringResources.cookies_policy),
                        onClickAction = { activity ->
                            navigator.navigateTo(
                                    activity,
                                    INTERNAL_WEBVIEW_ACTIVITY,
                                    bundleOf(
                                            "url" to remoteConfig.getUrl("cookie_policy"),
                                            "title" to resource.getString(StringResources.cookies_policy)
                                    )
                            )
                        }
                )
        )
        list.add(
                MoreMenuItem(
                        moreType = MoreMenuItemType.PRIVACY_NOTICE,
                        title = resource.getString(StringResources.privacy_notice),
                        onClickAction = { activity ->
                            navigator.navigateTo(
                                    activity,
                                    INTERNAL_WEBVIEW_ACTIVITY,
                                    bundleOf(
                                            "url" to remoteConfig.getUrl("privacy_policy"),
                                            "title" to resource.getString(StringResources.privacy_notice)
                                    )
                            )
                        }
                )
        )
    }
}
