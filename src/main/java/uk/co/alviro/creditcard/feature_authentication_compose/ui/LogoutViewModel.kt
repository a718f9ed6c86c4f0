package uk.co.alviro.creditcard.feature_authentication_compose.ui

import uk.co.alviro.creditcard.model.AppState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.Analytics
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

@HiltViewModel
class LogoutViewModel @Inject internal constructor(
    private val appState: AppState, private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Logged once for each view model instance, not on every recomposition or rotation.
     */
    init {
        trackScreenView()
    }

    /**
     * The session ends first (the screen in front then asks for the passcode), then the tap is logged.
     */
    fun logout() {
        appState.requirePasscodeAndNotify()
        analytics.logEvent("successful_logout_screen_logincta")
    }

    fun trackScreenView() {
        analytics.logEvent("successful_logout_screen")
    }

}
