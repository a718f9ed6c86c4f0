package uk.co.alviro.creditcard.rewards.composables

import androidx.annotation.StringRes

/**
 * What the rewards screen shows; [link] is the information page to open, if one was chosen.
 */
data class RewardsUiState(
    val screenState: ScreenState = ScreenState.LOADING,
    val availablePoints: Int = 0,
    val expiredPoints: Int = 0,
    val voucherValue: Float = 0F,
    val errorState: ErrorState = ErrorState.NONE,
    val link: RewardsLinks? = null,
)

sealed class RewardsLinks {
    data class RewardsLink(val url: String, @StringRes val title: Int) : RewardsLinks()
}
