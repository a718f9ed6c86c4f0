/*
 * Lets the customer view and change which account alerts they receive, loading the saved marketing
 * preferences once and sending each toggle change straight to the server. Loading fills
 * loadedRequest and turns state from Loading into Loaded. Each toggle copies Loaded, builds
 * pendingRequest from loadedRequest, sends it, and redraws from loadedRequest, so a failed save
 * shows the last saved values again. After every load or toggle, onPushPromptResult recomputes
 * saveEnabled and may raise promptToGoToSettings, depending on awaitingPermission. Errors surface
 * through updateError and are cleared by the screen-shown, close or retry calls.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import accounts.model.AccountUpdateRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import flags.Flag
import flags.toFlag
import kotlinx.coroutines.launch
import analytics.Analytics
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class NotificationPreferenceViewModel(
        private val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase,
        private val setMarketingPreferencesUseCase: SetMarketingPreferencesUseCase,
        private val analytics: Analytics
) : BaseViewModel() {
    /**
     * The last preference set confirmed by the server, either loaded or saved; toggles are applied
     * to a copy of it, and while it is null no change is sent.
     */
    private var loadedRequest: AccountUpdateRequest? = null
    /**
     * Request built from the latest toggles and not yet confirmed; it survives a failed save so
     * that retry can resend it.
     */
    private var pendingRequest: AccountUpdateRequest? = null
    /**
     * Starts true, so saveEnabled stays false until setAwaitingPermission(false) is called.
     */
    private var awaitingPermission = true
    val state = MutableLiveData<ViewState?>(ViewState.Loading)
    val updateError = MutableLiveData<ErrorState?>()
    val remoteLoading = MutableLiveData<Boolean?>()
    val saveEnabled = MutableLiveData<Boolean?>()
    /**
     * True while the screen should ask the customer to allow notifications in the system settings:
     * an alert was switched on while the permission is still awaited.
     */
    val promptToGoToSettings = MutableLiveData<Boolean?>()

    private suspend fun sendPreferenceUpdateRequest() {
        try {
            val request = pendingRequest
            request?.let {
                setMarketingPreferencesUseCase(it)
            }
            // On success the sent request becomes the confirmed baseline; with nothing pending,
            // the old baseline is kept.
            loadedRequest = request?.copy() ?: loadedRequest
            // Identity check: if another toggle replaced pendingRequest while the call was
            // suspended, the newer request is kept for a later send.
            if (pendingRequest === request) pendingRequest = null
        } catch (ne: Exception) {
            updateError.value = ErrorState.UpdateFailed
        } finally {
            // Runs after a failure too, so the toggles snap back to loadedRequest, the last
            // confirmed values.
            updateLoadedState(loadedRequest)
        }
    }

    private fun updateLoadedState(accountUpdateRequest: AccountUpdateRequest?) {
        accountUpdateRequest?.let {
            val map = it.marketingPreferences
            val purchaseAlerts = map[Type.PURCHASE_ALERTS]?.enabled == true
            val paymentReminder = map[Type.PAYMENT_DUE_ALERTS]?.enabled == true

            // One switch covers two server types and shows as on if either is on; for example,
            // missed payments off and over-limit on gives true.
            val defaultLocation = map[Type.MISSED_PAYMENTS_ALERTS]?.enabled == true || map[Type.OVERLIMIT_ALERT]?.enabled == true
            val spendCap = map[Type.SPEND_CAP_ALERTS]?.enabled == true

            state.value = ViewState.Loaded(
                    purchaseAlertsNotificationsEnabled = purchaseAlerts,
                    paymentDueNotificationsEnabled = paymentReminder,
                    missedPaymentOrOverLimitNotificationsEnabled = defaultLocation,
                    spendCapNotificationsEnabled = spendCap
            )
        }
    }

    private fun updateSaveEnabled() {
        (state.value as? ViewState.Loaded)?.let {
            // Save is offered only when at least one of the four alerts is on.
            saveEnabled.value = it.paymentDueNotificationsEnabled || it.spendCapNotificationsEnabled || it.purchaseAlertsNotificationsEnabled || it.missedPaymentOrOverLimitNotificationsEnabled
        }
    }

    private fun loadRemoteSettings() {
        viewModelScope.launch {
            try {
                remoteLoading.value = true
                // If this throws, state stays Loading, so the next onScreenShown or loadIfLoading
                // call tries again.
                loadedRequest = getMarketingPreferencesUseCase(Unit)
                updateLoadedState(loadedRequest)

                // Null means no toggle changed, so no analytics event fires. saveEnabled is
                // recomputed from the loaded toggles, or kept false while permission is awaited.
                onPushPromptResult(null)
            } catch (e: Exception) {
                updateError.value = ErrorState.LoadFailed
            } finally {
                remoteLoading.value = false
            }
        }
    }

    /**
     * The toggle handlers pass the new switch value here. True while awaitingPermission disables
     * save and asks for the settings prompt; false or null never prompts.
     */
    fun onPushPromptResult(hasPushPermissions: Boolean?) {
        if (hasPushPermissions == true) {
            analytics.trackEvent("device_push_prompt_shown")
        }
        if (!awaitingPermission) {
            if (hasPushPermissions == null) {
                updateSaveEnabled()
            } else {
                saveEnabled.value = hasPushPermissions
            }
        } else {
            saveEnabled.value = false
            if (hasPushPermissions == true) promptToGoToSettings.value = true
        }
    }

    fun onPushPromptChoice(accepted: Boolean) {
        analytics.trackEvent(if (accepted) "device_push_prompt_continue" else "device_push_prompt_cancel")
        // Hides the prompt whichever choice was made.
        promptToGoToSettings.value = false
    }

    fun setAwaitingPermission(value: Boolean) {
        awaitingPermission = value
        if(value) {
            saveEnabled.value = false
        }
    }

    fun onScreenShown() {
        updateError.value = null
        loadIfLoading()
    }

    fun loadIfLoading() {
        // State leaves Loading only once a non-null preference set is loaded, so a successful load
        // is not repeated.
        if (state.value == ViewState.Loading) {
            loadRemoteSettings()
        }
    }

    sealed class ViewState {
        object Loading : ViewState()

        data class Loaded(
                val purchaseAlertsNotificationsEnabled: Boolean = false,
                val paymentDueNotificationsEnabled: Boolean = false,
                val missedPaymentOrOverLimitNotificationsEnabled: Boolean = false,
                val spendCapNotificationsEnabled: Boolean = false,
                val editOtherNotifications: Flag = false.toFlag()) : ViewState()
    }

    sealed class ErrorState {
        object LoadFailed : ErrorState()
        object UpdateFailed : ErrorState()
    }

    fun onMissedPaymentOrOverCreditLimitChange(enabled: Boolean) {
        viewModelScope.launch {
            // Outside Loaded the state is left as it is, and applyStateToRequest then sends
            // nothing.
            state.value = (state.value as? ViewState.Loaded)?.copy(missedPaymentOrOverLimitNotificationsEnabled = enabled) ?: state.value
            applyStateToRequest(state.value)
            onPushPromptResult(enabled)
        }

    }

    fun onEditOtherNotifications() {
        // Has no effect while the state is still Loading.
        state.value = (state.value as? ViewState.Loaded)?.copy(editOtherNotifications = true.toFlag()) ?: state.value
    }

    private suspend fun applyStateToRequest(viewState: ViewState?) {
        if (viewState is ViewState.Loaded) {
            // Null when nothing was loaded, which makes the following send a no-op apart from the
            // redraw.
            pendingRequest = loadedRequest?.copy(
                    marketingPreferences = loadedRequest?.marketingPreferences?.mapValues {
                        when (it.key) {
                            Type.PURCHASE_ALERTS -> {
                                it.value.copy(enabled = viewState.purchaseAlertsNotificationsEnabled)
                            }
                            Type.SPEND_CAP_ALERTS -> {
                                it.value.copy(enabled = viewState.spendCapNotificationsEnabled)
                            }
                            // No switch on this screen maps to statement alerts, so their saved
                            // value is passed through unchanged.
                            Type.STATEMENT_ALERTS -> {
                                it.value
                            }
                            Type.PAYMENT_DUE_ALERTS -> {
                                it.value.copy(enabled = viewState.paymentDueNotificationsEnabled)
                            }
                            Type.MISSED_PAYMENTS_ALERTS -> {
                                // Both types follow the combined switch, so turning it off writes
                                // false to missed-payment and over-limit alerts alike.
                                it.value.copy(enabled = viewState.missedPaymentOrOverLimitNotificationsEnabled)
                            }
                            Type.OVERLIMIT_ALERT -> {
                                it.value.copy(enabled = viewState.missedPaymentOrOverLimitNotificationsEnabled)
                            }
                        }
                    } ?: emptyMap())

            sendPreferenceUpdateRequest()
        }
    }

    fun onPaymentDueReminderChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)?.copy(paymentDueNotificationsEnabled = enabled) ?: state.value
            applyStateToRequest(state.value)
            onPushPromptResult(enabled)
        }
    }

    fun onPurchaseAlertsChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)?.copy(purchaseAlertsNotificationsEnabled = enabled) ?: state.value
            applyStateToRequest(state.value)
            onPushPromptResult(enabled)
        }
    }

    fun onSpendCapChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)?.copy(spendCapNotificationsEnabled = enabled) ?: state.value
            applyStateToRequest(state.value)
            onPushPromptResult(enabled)
        }
    }

    fun onUpdateErrorClose() {
        viewModelScope.launch {
            updateError.value = null
        }
    }

    fun onUpdateErrorRetry() {
        viewModelScope.launch {
            updateError.value = null
            // Resends the pendingRequest kept from the failed save; if none remains, this only
            // redraws from loadedRequest.
            sendPreferenceUpdateRequest()
        }
    }
}
