/*
 * Supplies the concrete tab content: for each MainTab it records an analytics event, builds the
 * matching fragment and picks its toolbar title, and maps tabs to bottom-navigation menu ids and
 * back. The main tab chooses between web, Compose or classic account summary fragments depending
 * on active products, a pending cashback section, the login-origin extra and a feature permission.
 * selectedSectionItem is passed to the tab fragments that accept one, and the login-origin extra
 * is consumed once the main tab has been built.
 */
package uk.co.alviro.creditcard.ui.main

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import resources.StringResources
import resources.ViewIds
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragment
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment
import uk.co.alviro.creditcard.accountsummary.AccountSummaryWebFragment
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_CARD
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_MAIN
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_MORE
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_PAY
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_TRANSACTIONS
import uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section.CURRENT_CASHBACK
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment
import uk.co.alviro.creditcard.ui.main.more.MoreFragment
import uk.co.alviro.creditcard.ui.main.pay.PayFragment

/**
 * Hosts the main, tabbed screens of the application and supplies the fragment
 * shown for each tab.
 */
@AndroidEntryPoint
class MainTabsActivity : MainTabsActivityBase() {

    /**
     * Branch order matters: active products win over everything else. For example, a user with
     * active products and a CURRENT_CASHBACK section gets the web fragment with that section
     * rather than the cashback summary.
     */
    private fun createInitialFragment(tabSectionItemToOpen: SectionItem?): BaseHiltFragment =
        when {
            !mainTabsViewModel.hasNoActiveProducts() ->
                AccountSummaryWebFragment.newInstance(tabSectionItemToOpen)

            // Reached only when there are no active products.
            tabSectionItemToOpen?.section == CURRENT_CASHBACK ->
                createAccountSummaryFragment(openCashBack = true)

            isOpeningFromLogin() ->
                createAccountSummaryFragment(openingFromLogin = true)

            else -> createAccountSummaryFragment()
        }

    /**
     * The permission decides only between the Compose and classic summary fragments; both receive
     * the same two flags.
     */
    private fun createAccountSummaryFragment(
        openCashBack: Boolean = false,
        openingFromLogin: Boolean = false
    ): BaseHiltFragment =
        if (userPermissions.isAccountSummaryInComposeEnabled()) {
            AccountSummaryComposeFragment.newInstance(openCashBack, openingFromLogin)
        } else {
            AccountSummaryFragment.newInstance(openCashBack, openingFromLogin)
        }

    /**
     * A missing extra or bundle counts as not coming from login.
     */
    private fun isOpeningFromLogin(): Boolean =
        intent.extras?.getBoolean("is_opening_from_log_in") ?: false

    /**
     * Every branch tracks the tab name before building its fragment; all tabs except the main tab
     * return a title resource, and the main tab returns null.
     */
    override fun createTabFragment(tabSelected: MainTab): Pair<BaseHiltFragment, Int?> =
        when (tabSelected) {
            KEY_TAB_TRANSACTIONS -> {
                mainTabsViewModel.trackTabSelected("transactions")
                TransactionsContainerFragment.newInstance() to StringResources.tabTransactions
            }

            KEY_TAB_PAY -> {
                mainTabsViewModel.trackTabSelected("pay")
                PayFragment.newInstance(selectedSectionItem) to StringResources.tabPay
            }

            KEY_TAB_CARD -> {
                mainTabsViewModel.trackTabSelected("my_card")
                MyCardFragment.newInstance(selectedSectionItem) to StringResources.tabMyCard
            }

            KEY_TAB_MORE -> {
                mainTabsViewModel.trackTabSelected("more")
                // Both More variants receive the section, the Compose one through a bundle under
                // the same key the deep link uses.
                val fragment = if (userPermissions.isMoreMenuInComposeEnabled())
                    MoreMenuFragment().apply { arguments = bundleOf("section_item_to_open" to selectedSectionItem) }
                else
                    MoreFragment.newInstance(selectedSectionItem)
                fragment to StringResources.tabMore
            }

            else -> {
                mainTabsViewModel.trackTabSelected("account_summary")
                // True only when opened from login with no active products and no pending section.
                // For example, login plus no products plus no section gives true, while any
                // section gives false.
                val isTabsVisible = isOpeningFromLogin() &&
                        mainTabsViewModel.hasNoActiveProducts() &&
                        selectedSectionItem == null
                mainTabsViewModel.setTabsVisible(isTabsVisible)

                val fragment = createInitialFragment(selectedSectionItem)
                // Removed after createInitialFragment has read it, so later returns to the main
                // tab are not treated as coming from login.
                intent.removeExtra("is_opening_from_log_in")
                fragment to null
            }
        }

    /**
     * Only fills the gap: a tab already chosen from intent extras is kept along with its section.
     */
    override fun ensureDefaultTab() {
        if (selectedTab == null) {
            selectedTab = KEY_TAB_MAIN
            selectedSectionItem = null
        }
    }

    companion object {
        /**
         * Any tab not listed, including KEY_TAB_MAIN, maps to the main menu item.
         */
        fun getMenuIdForTab(tab: MainTab): Int =
            when (tab) {
                KEY_TAB_TRANSACTIONS -> ViewIds.navTransactions
                KEY_TAB_PAY -> ViewIds.navPay
                KEY_TAB_CARD -> ViewIds.navMyCard
                KEY_TAB_MORE -> ViewIds.navMore
                else -> ViewIds.navMain
            }

        /**
         * Unknown menu ids fall back to KEY_TAB_MAIN, mirroring getMenuIdForTab so the two
         * mappings round-trip.
         */
        fun getTabForMenuId(menuId: Int): MainTab =
            when (menuId) {
                ViewIds.navTransactions -> KEY_TAB_TRANSACTIONS
                ViewIds.navPay -> KEY_TAB_PAY
                ViewIds.navMyCard -> KEY_TAB_CARD
                ViewIds.navMore -> KEY_TAB_MORE
                else -> KEY_TAB_MAIN
            }

        /**
         * Starts the main tabs screen with the intent extra
         * `is_opening_from_log_in` set to `true`, indicating that
         * navigation originated from the login flow.
         *
         * @param context The [Context] used to create and launch the intent.
         */
        fun startFromLogin(context: Context) {
            val intent = Intent(context, MainTabsActivity::class.java).apply {
                putExtra("is_opening_from_log_in", true)
            }
            context.startActivity(intent)
        }
    }
}
