package uistate

/** Which instalment plans screen shows: the view model sets it, ScreenNavigation follows it. */
sealed class StatusUiState {
    /** The plans are being read: the list shows. */
    data object Loading : StatusUiState()

    /** The customer has no plans. */
    data object Empty : StatusUiState()

    /** The plans could not be read or the cancel failed to be sent. */
    data object Error : StatusUiState()

    /** The plan chosen on the list (the view model's currentSelectedPlan) shows in detail. */
    data object NavigateToDetail : StatusUiState()

    /** The customer asked to cancel plan [id]: its cancel summary shows. */
    data class CancelPlan(val id: String) : StatusUiState()

    /** The cancel request's outcome. */
    data class CancelResult(val success: Boolean) : StatusUiState()
}
