/*
 * Holds the card display name and a loading flag for the interstitial. addToGoogleWallet gets an
 * OPC token from the sync use case and passes it, with the name, to the wallet handler on the main
 * thread. Any exception is logged, and loading always ends false. cardDisplayName must be set
 * before addToGoogleWallet runs.
 */
package uk.co.alviro.creditcard.gpay.ui

import accounts.model.OpcToken
import logging.Logger2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase

class WalletLoadInterstitialViewModel(
    private val getOPCUseCase: SyncRepositoryUseCase,
    private val googlePayManager: WalletCardHandler,
    private val logger: Logger2,
    private val navigator: AppNavigator,
) : BaseViewModel() {

    /**
     * Reading it before it is set throws, and inside addToGoogleWallet that exception is caught
     * and logged.
     */
    lateinit var cardDisplayName: String
    val loading = MutableLiveData<Boolean>()
    private suspend fun pushToGooglePay(activity: FragmentActivity, opc: OpcToken) {
        // Runs on the main dispatcher because the handler is given the activity.
        return withContext(Dispatchers.Main) {
            googlePayManager.addCardToWallet(activity, opc.value, cardDisplayName)
        }
    }

    fun addToGoogleWallet(activity: FragmentActivity?) {
        // A null activity returns at once, leaving loading untouched.
        activity ?: return
        viewModelScope.launch {
            try {
                loading.value = true
                // If the result is not an OpcToken, the cast throws ClassCastException, which is
                // caught and logged.
                val opc = getOPCUseCase.syncRepository(false) as OpcToken
                pushToGooglePay(activity, opc)
            } catch (ex: Exception) {
                logger.logError(ex)
            } finally {
                // Resetting in finally brings the button back even when fetching or pushing fails.
                loading.value = false
            }
        }
    }

    /**
     * Only navigates; the caller finishes the activity afterwards.
     */
    fun goToHome(activity: FragmentActivity) {
        navigator.navigateTo(
            activity, AppNavigator.Destination.HOME_ACTIVITY, activity = activity
        )
    }
}
