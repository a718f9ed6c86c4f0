/*
 * Holds the rewards screen state in LiveData and drives it through three calls: getPoints loads
 * the points and swaps in a success or error state, showInfoSheet puts a link for the chosen
 * action into the state, and openWebView sends that link to the in-app web view and then clears
 * it. The screen only reads state, and uiState is its one mutable copy.
 */
package uk.co.alviro.creditcard.rewards.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import rewardsdomain.GetRewardsUseCase
import rewardsutils.PointsConverter
import rewardsresources.RewardsIcons
import kotlinx.coroutines.launch
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.rewards.composables.Action
import uk.co.alviro.creditcard.rewards.composables.ErrorState
import uk.co.alviro.creditcard.rewards.composables.RewardsLinks.RewardsLink
import uk.co.alviro.creditcard.rewards.composables.RewardsUiState
import uk.co.alviro.creditcard.rewards.composables.ScreenState

class RewardsViewModel(
    private val navigator: AppNavigator,
    private val getRewardsUseCase: GetRewardsUseCase,
    private var remoteConfigProvider: RemoteConfig,
) : BaseViewModel() {

    /**
     * It starts from a default RewardsUiState, so the ?.copy updates below have a value to copy
     * from.
     */
    private val uiState = MutableLiveData(RewardsUiState())
    val state: LiveData<RewardsUiState> = uiState

    /**
     * The current activity is finished before navigating, so going back from home does not return
     * to this screen.
     */
    fun goHome(activity: BaseHiltActivity) {
        activity.finish()
        navigator.navigateTo(activity, AppNavigator.Destination.HOME_ACTIVITY)
    }

    fun getPoints() {
        viewModelScope.launch {
            // Copying keeps the current fields, such as a pending link, while the screen shows
            // loading.
            uiState.value = uiState.value?.copy(screenState = ScreenState.LOADING)
            try {
                val rewardsDto = getRewardsUseCase.execute(Unit)

                // A new state is built here rather than copied, so any field not named goes back
                // to its RewardsUiState default. voucherValue comes from totalPoints alone through
                // PointsConverter.
                uiState.value = RewardsUiState(
                    screenState = ScreenState.SUCCESS_SCREEN,
                    availablePoints = rewardsDto.totalPoints,
                    expiredPoints = rewardsDto.pendingPoints,
                    voucherValue = PointsConverter.convert(rewardsDto.totalPoints),
                )
            } catch (e: Exception) {
                // Any exception from the use case or the conversion ends up here as a connection
                // failure, and the other fields reset to their defaults.
                uiState.value = RewardsUiState(
                    screenState = ScreenState.ERROR_SCREEN,
                    errorState = ErrorState.CONNECTION_FAILURE,
                )
            }
        }
    }

    /**
     * Each action maps to one remote-config key and a string resource for the title. Because the
     * when is used as a value it must cover every Action, so a new Action needs its own branch
     * here.
     */
    fun showInfoSheet(action: Action) {
        val link = when (action) {
            Action.HOW_TO_CONVERT_POINTS -> {
                RewardsLink(
                    url = remoteConfigProvider.buildUrl("how_to_convert_points"),
                    title = RewardsIcons.HOW_TO_CONVERT_POINTS,
                )
            }
            Action.YOUR_DIGITAL_VOUCHER -> {
                RewardsLink(
                    url = remoteConfigProvider.buildUrl("your_digital_vouchers"),
                    title = RewardsIcons.YOUR_DIGITAL_VOUCHER,
                )
            }
            Action.HOW_TO_EARN_POINTS -> {
                RewardsLink(
                    url = remoteConfigProvider.buildUrl("how_to_earn_points"),
                    title = RewardsIcons.HOW_TO_EARN_POINTS,
                )
            }
        }
        // Only the link changes, so the points and screen state stay as they were. openWebView
        // clears this link after navigating.
        uiState.value = uiState.value?.copy(link = link)
    }

    fun openWebView(
        url: RewardsLink,
        activity: BaseHiltActivity,
    ) {
        // title holds a string resource id, which is resolved against the activity before it goes
        // into the bundle.
        val bundle = bundleOf(
            "url" to url.url,
            "title" to activity.getString(url.title),
            "EXTRA_REQUIRES_AUTH" to true,
        )

        navigator.navigateTo(
            activity,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundle,
        )
        // Cleared once opened, so the page opens once and the same link can be opened again.
        uiState.value = uiState.value?.copy(link = null)
    }
}
