package uk.co.alviro.creditcard.ui.main

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import host.AccountSummaryEvent
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

/**
 * Backs the home shell: the tab badges, whether the loading views cover the tabs, whether the
 * user holds any product, and the shell's analytics.
 */
class MainTabsViewModel(
    private val analytics: Analytics,
    private val database: AppDatabase,
) : BaseViewModel() {

    data class BadgeVisibility(val transactionsBadgeVisible: Boolean, val moreBadgeVisible: Boolean)

    private val mutableBadgeVisibility = MutableLiveData<BadgeVisibility>()
    val badgeVisibility: LiveData<BadgeVisibility> = mutableBadgeVisibility

    private val mutableTabsVisible = MutableLiveData<Boolean>()
    val tabsVisible: LiveData<Boolean> = mutableTabsVisible

    /**
     * Whether the account has no product active beside the card, which the native summary shows (the
     * shell gives the web summary to those who have one): the products that the account details
     * (cached as they load) mark active are a payment freeze and a payment match.
     */
    fun hasNoActiveProducts(): Boolean =
        database.getCacheAccountDetails().let { it == null || !it.isPaymentFreezeActive && !it.isPaymentMatchActive }

    fun onUnreadContentChanged(unreadContent: AccountSummaryEvent) {
        mutableBadgeVisibility.value = BadgeVisibility(
            transactionsBadgeVisible = unreadContent.hasUnreadStatements,
            moreBadgeVisible = unreadContent.hasUnreadLetters,
        )
    }

    fun setTabsVisible(visible: Boolean) {
        mutableTabsVisible.value = visible
    }

    fun trackHomeScreen() = analytics.trackScreen(SCREEN_NAME)

    fun trackBackClick() = analytics.trackClick(SCREEN_NAME, "back")

    fun trackTabSelected(tab: String) = analytics.trackClick(SCREEN_NAME, tab)

    companion object {
        private const val SCREEN_NAME = "home"
    }
}
