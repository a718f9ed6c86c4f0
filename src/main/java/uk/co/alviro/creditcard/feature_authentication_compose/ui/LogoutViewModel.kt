package uk.co.alviro.creditcard.feature_authentication_compose.ui

import appstate.AppState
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
     * Logout state is cleared first, then the tap is logged.
     */
    fun logout() {
        appState.logout()
        analytics.logEvent("successful_logout_screen_logincta")
    }

    fun trackScreenView() {
        analytics.logEvent("successful_logout_screen")
    }

}
