package uistate

import model.InstalmentPlanItem

/** The instalment plans list: loading, or the plans grouped under their status titles. */
sealed class PlansUiState {
    data object Loading : PlansUiState()
    data class Success(val plans: Map<Int, List<InstalmentPlanItem>>) : PlansUiState()
}
