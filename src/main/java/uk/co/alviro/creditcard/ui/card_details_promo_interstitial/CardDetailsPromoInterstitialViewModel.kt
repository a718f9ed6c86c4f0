/*
 * Holds the interstitial's side effects: persisting that it was shown, logging the view-now tap,
 * and opening the home screen either plainly or on the card tab.
 */
package uk.co.alviro.creditcard.ui.card_details_promo_interstitial

import analytics.Analytics
import android.content.Context
import androidx.core.os.bundleOf
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.navigation.AppNavigator

class CardDetailsPromoInterstitialViewModel(
    private val database: AppDatabase,
    private val navigator: AppNavigator,
    private val analytics: Analytics
) : BaseViewModel() {

    fun openHome(context: Context) {
        navigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
    }

    fun trackViewNowAndOpenCardTab(context: Context) {
        analytics.trackEvent("card_details_interstitial", "view_now")

        // Unlike openHome, this call passes extras that name the card tab and flag the navigation
        // as a deep link.
        val params = bundleOf(
            "selected_tab" to MainTab.KEY_TAB_CARD,
            "is_deep_link" to true
        )
        navigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY, params)
    }

    /**
     * Writes true only; nothing here clears the flag.
     */
    fun markInterstitialShown() {
        database.setPromoInterstitialShown(true)
    }
}
