/*
 * Holds the deep-link decisions for the activity as three LiveData streams: the auth action, the
 * resolved route and a chat flag. checkAuthentication publishes the use case's verdict. The
 * activity calls goToDeeplink once the user is authenticated, and it turns the URL into a route.
 */
package uk.co.alviro.creditcard.library_deeplink

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkResolver
import deeplinkmodel.DeepLinkInput
import app.navigation.destination.Route2
import uk.co.alviro.creditcard.model.AppState
import authstate.CheckAuthStateUseCase
import analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.library_deeplink.usecase.AuthenticationAction
import uk.co.alviro.creditcard.navigation.AppNavigator

class NewDayDeepLinkViewModel @Inject constructor(
    private val appState: AppState,
    private val checkAuthStateUseCase: CheckAuthStateUseCase,
    private val deeplinkHandler: DeepLinkResolver,
    private val analytics: Analytics
) : BaseViewModel() {

    private val _navigation = MutableLiveData<Route2>()
    val navigation: LiveData<Route2> get() = _navigation

    private val _authAction = MutableLiveData<AuthenticationAction>()
    val authAction: LiveData<AuthenticationAction> get() = _authAction

    private val _chat = MutableLiveData<Boolean>()
    val chat: LiveData<Boolean> get() = _chat

    fun refreshAppState() {
        appState.refreshAuthState()
    }

    fun goToDeeplink(input: DeepLinkInput) = viewModelScope.launch {
        // This is a plain substring test, so "chat" anywhere in the URL counts, including the
        // query. Navigation is still set afterwards, so both the chat and screen observers can
        // fire.
        if (input.url.contains("chat")) {
            _chat.value = true
        }
        // An unresolvable link falls back to the home screen, so navigation always receives a
        // Screen route.
        _navigation.value = deeplinkHandler.resolve(input.url) ?: Route2.Screen(AppNavigator.Destination.HOME_ACTIVITY)
    }

    fun trackDeepLink(deepLink: String) {
        // A parse exception becomes null, which skips logCampaign instead of crashing.
        try {
            Uri.parse(deepLink)
        } catch (e: Exception) {
            null
        }?.run { analytics.logCampaign(this) }
    }

    fun checkAuthentication() = viewModelScope.launch {
        // viewModelScope runs on the main thread, so setting value directly is allowed here.
        _authAction.value = checkAuthStateUseCase.execute(Unit)
    }
}
