/*
 * Backs the retailers-discounts interstitial, sending the user home through the navigator and
 * recording in the local database that it was shown.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class RetailersDiscountsInterstitialViewModel(
    private val appNavigator: AppNavigator,
    private val database: AppDatabase
) : BaseViewModel() {

    fun navigateToHome(context: Context) {
        appNavigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
    }

    fun markInterstitialShown() {
        // Returns at once, while the write runs in viewModelScope and can be cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            database.setInterstitialNotificationShown(true)
        }
    }
}
