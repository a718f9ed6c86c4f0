package app.viewmodel

import uk.co.alviro.creditcard.core.ui.AppStateProvider
import uk.co.alviro.creditcard.navigation.AppNavigator

/** Implemented by AppState. */
interface AppState2 {
    fun isSessionActive(): Boolean
    fun setAnimationProgress(progress: Double)
    fun hasPermission(): Boolean
    fun startOnboarding()
    fun setDeepLink(link: String)
    fun setAnimating(animating: Boolean)
    fun getAnimationProgress(): Double
    fun isAnimating(): Boolean
    fun isRecentActivity(activityName: String): Boolean
    fun clearDeepLink()
    fun isBipCustomer(): Boolean
    fun isAcquisitionStage(): Boolean
    fun setPaymentState(sessionOngoing: AppStateProvider.Companion.PaymentState)
    fun setAmount(amount: Double)
    fun getPaymentAmount(): Double
    fun getDeepLink(): String?
    fun hasBipAccount(): Boolean
    fun setSessionActive(active: Boolean)
    fun isPaymentOngoing(): Boolean
    fun isPaymentAuthorized(): Boolean
    fun requirePasscodeAndClearCookies()
    fun markAuthenticated()
    fun getAuthState(): AppNavigator.AuthState
    fun requirePasscodeAndNotify()
    suspend fun awaitInitialized()
    suspend fun checkDeviceNotBound()
    suspend fun clearChatOnUserSwitch()
    suspend fun onSuccessfulLogin()
    suspend fun clearChatOnLogout()
    suspend fun onAccountLockedOnStepUp()
    suspend fun switchUser()

    /** The name the web view model uses: logging out drops the user as switchUser does. */
    suspend fun logOut() = switchUser()

    /** The home shell lies just below the passcode screen: the customer signed in again over it. */
    fun canOpenDashboard(): Boolean = isRecentActivity("uk.co.alviro.creditcard.ui.main.MainTabsActivity")
}
