package uk.co.alviro.creditcard.rewards.composables

import androidx.compose.runtime.Composable

/**
 * Fixed success-state values for previewing, with no-op callbacks.
 */
internal val rewardsScreenPreviewContent: @Composable () -> Unit = {
	RewardsScreen(
		uiState = RewardsUiState(
			screenState = ScreenState.SUCCESS_SCREEN,
			votePoints = 1750,
			pointsNeeded = 550,
			availableCashWithVoucher = 1700.0
		),
		onBack = {},
		onRetry = {},
		onAction = {}
	)
}
