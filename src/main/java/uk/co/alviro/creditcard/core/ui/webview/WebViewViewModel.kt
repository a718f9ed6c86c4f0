/*
 * Gives the web view the URL to load along with the headers to send, and supplies fresh
 * Authorization values on request. getUrlData posts the URL with an empty header map straight
 * away. When auth is needed and a device id is known, it instead refreshes tokens, fetches auth
 * headers, overlays remote-config headers and posts the pair to result, or posts null on failure.
 * An InvalidRequest failure, or a call to switchUser, logs the user out through app state.
 */
package uk.co.alviro.creditcard.core.ui.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import helpers.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import permission.RemoteConfig
import analytics.Analytics
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase

class WebViewViewModel(
    private val getWebAuthHeadersUseCase: GetWebAuthHeadersUseCase,
    private val getWebFirstStepAuthHeadersUseCase: GetWebFirstStepAuthHeadersUseCase,
    private val refreshTokenUseCase: RefreshAuthTokenUseCase,
    private val appState: AppState2,
    private val dispatchers: Dispatchers,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics,
    private val logger: Logger2
) : BaseViewModel() {

    private val mutableToken: MutableLiveData<String?> = MutableLiveData()
    val token: MutableLiveData<String?> = mutableToken
    val result: MutableLiveData<Pair<String, Map<String, String>>?> =
        MutableLiveData()

    /**
     * Refresh failures are only logged, so header fetching still goes ahead with whatever token is
     * current.
     */
    private suspend fun refreshTokens() {
        try {
            refreshTokenUseCase.refreshAuthToken(Unit)
        } catch (ex: java.lang.Exception) {
            logger.error(ex)
        }
    }

    fun getUrlData(url: String, authRequired: Boolean, deviceId: String?, useFirstStepToken: Boolean) {
        if (authRequired && deviceId != null) {
            this@WebViewViewModel.viewModelScope.launch {
                try {
                    refreshTokens()
                    // useFirstStepToken chooses the first-step header source over the full auth
                    // one.
                    val map = if (useFirstStepToken) {
                        getWebFirstStepAuthHeadersUseCase.getWebFirstStepAuthHeaders(deviceId)
                    } else {
                        getWebAuthHeadersUseCase.execute(deviceId)
                    }
                    val remoteHeaders = remoteConfig.webViewHeaders()
                    // Remote headers win on equal keys; for example, a remote Authorization entry
                    // replaces the fetched one.
                    remoteHeaders?.forEach { (key, value) -> map[key] = value }
                    result.postValue(Pair(url, map))
                } catch (ex: Exception) {
                    analytics.logError(ex, ex.message)
                    // Null tells observers that the headers could not be built.
                    result.postValue(null)
                    if (ex is InvalidRequest) {
                        appState.logOut()
                    }
                }
            }
        } else {
            // With no auth needed or no device id there are no headers, and setting value directly
            // requires a main-thread caller.
            result.value = Pair(url, mutableMapOf())
        }
    }

    fun onTokenRefreshRequired(id: String?) {
        if (id != null) {
            this@WebViewViewModel.viewModelScope.launch {
                try {
                    val header = getWebAuthHeadersUseCase.execute(id)
                    // Publishes only the Authorization header, and a failure leaves token
                    // unchanged.
                    mutableToken.value = header["Authorization"]
                } catch (ex: Exception) {
                    analytics.logError(ex, ex.message)
                }
            }
        }
    }

    fun switchUser() {
        // Logout runs on the background dispatcher instead of the main thread.
        viewModelScope.launch(dispatchers.background()) {
            appState.logOut()
        }
    }

    companion object
}
