/*
 * Holds the splash logic. When the activity is created it forwards notification extras, starts the
 * wallet and stores any deep link; later it resolves the next screen through
 * NextScreenFromSplashUseCase and publishes it as a NavigationEvent on actions.
 */
package uk.co.alviro.creditcard.feature_start_up.splash

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import app.navigation.NavigationEvent
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenInput

class SplashViewModel @Inject constructor(
    private val appState: AppState2,
    private val notificationManager: NotificationManagerProvider,
    private val googlePayManager: WalletCardHandler,
    private val nextScreenFromSplashUseCase: NextScreenFromSplashUseCase,
    private val logger: Logger2
) : BaseViewModel() {

    /**
     * Only this class writes events; the activity observes the read-only actions view.
     */
    private val mutableActions = MutableLiveData<NavigationEvent>()
    val actions: LiveData<NavigationEvent> = mutableActions

    fun checkNextScreen(isTaskRoot: Boolean, deeplink: String?) {
        viewModelScope.launch {
            // Suspends until app state is initialised, so the use case never runs earlier. If the
            // use case throws, the error is logged and no event is emitted, which leaves the
            // splash on screen.
            appState.awaitInitialized()
            try {
                nextScreenFromSplashUseCase(NextScreenInput(deeplink, isTaskRoot))
                    .also { mutableActions.value = it }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    fun saveDeepLink(deeplink: String?) {
        // A null deep link leaves the stored app state untouched.
        deeplink?.run {
            appState.setDeepLink(this)
        }
    }

    fun saveIntentExtras(extras: Bundle?) = extras?.let(notificationManager::onMessageReceived)

    fun initGooglePay() = googlePayManager.launchWallet()

}
