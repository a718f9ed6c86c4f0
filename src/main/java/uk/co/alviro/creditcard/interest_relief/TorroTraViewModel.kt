/*
 * Holds one TorroTraScreenState in LiveData and changes it only by copying the current value, so
 * any field a copy does not name keeps its old value. The status check and the opt-in each run in
 * viewModelScope, set loading first, and then write either the result or the caught exception into
 * the state. The other methods navigate, clear the database or log a screen view, and none of them
 * touches the state.
 */
package uk.co.alviro.creditcard.interest_relief

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permission.RemoteConfig
import resources.AnimationResources
import analytics.Analytics
import usecases.GetInterestReliefStatusUseCase
import usecases.InterestReliefOptInUseCase
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus
import uk.co.alviro.creditcard.navigation.AppNavigator
import app.obroto.TorroTraScreenState

class TorroTraViewModel(
    private val getTorroTraStatusUseCase: GetInterestReliefStatusUseCase,
    private val torroTraOptInUseCase: InterestReliefOptInUseCase,
    private val navigator: AppNavigator,
    private val database: AppDatabase,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics,
) : BaseViewModel() {

    private val _state = MutableLiveData(TorroTraScreenState())
    val state: LiveData<TorroTraScreenState> = _state

    fun checkTorroTraOfferStatus() {
        viewModelScope.launch {
            try {
                // Clearing the old error here means a retry does not go on showing the failure
                // from the previous call while it loads.
                _state.value = _state.value?.copy(loading = true, error = null)
                val status = getTorroTraStatusUseCase.invoke(Unit)
                if (status != TorroTraStatus.UNKNOWN) {
                    _state.value = _state.value?.copy(status = status, loading = false)
                } else {
                    // An UNKNOWN status counts as a failure. Throwing sends it into the catch
                    // block, so the state ends with status UNKNOWN, loading false and an Unknown
                    // error.
                    throw Unknown("No valid status received")
                }
            } catch (e: Exception) {
                _state.value = _state.value?.copy(
                    status = TorroTraStatus.UNKNOWN,
                    loading = false,
                    error = e
                )
            }
        }
    }

    fun resetStatus() {
        // Only status and error are reset; loading and optedIn keep whatever values they had.
        _state.value = _state.value?.copy(status = TorroTraStatus.UNKNOWN, error = null)
    }

    fun finishToHome(activity: BaseHiltActivity) {
        // Every local table is emptied before the activity finishes, so the home screen opens with
        // no stored local data.
        database.clearAllTables()
        activity.finish()
        navigator.navigateTo(activity, AppNavigator.Destination.HOME_ACTIVITY)
        // This is called after the new activity is started, so the given enter and exit animations
        // apply to that transition.
        activity.overridePendingTransition(AnimationResources.enterAnimation, AnimationResources.exitAnimation)
    }

    fun openWebView(url: String, title: String, context: Context) {
        // The raw url is first passed through remoteConfig.resolveUrl, and the web view is
        // launched with its auth flag set to true.
        navigator.navigateTo(
            context,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf(
                "url" to remoteConfig.resolveUrl(url),
                "title" to title,
                "EXTRA_REQUIRES_AUTH" to true
            )
        )
    }

    fun trackScreen(screenName: String) {
        analytics.logScreenView(screenName)
    }

    fun optIn() {
        viewModelScope.launch {
            try {
                _state.value = _state.value?.copy(loading = true)
                val optInResult = torroTraOptInUseCase.invoke(Unit)

                if (optInResult) {
                    _state.value = _state.value?.copy(loading = false, optedIn = true)
                } else {
                    // A false result is stored as an IllegalStateException, so the UI sees it the
                    // same way as a thrown failure, with optedIn false.
                    _state.value = _state.value?.copy(loading = false, error = IllegalStateException("Unable to Opt in"), optedIn = false)
                }

            } catch (e: Exception) {
                _state.value = _state.value?.copy(loading = false, error = e, optedIn = false)
            }
        }
    }
}
