/*
 * Shows or hides a Material modal bottom sheet to match the screen state's settings-sheet flag.
 * The wrapper function builds a DashboardBottomSheetEffect and invokes it at once. Because the
 * call suspends, it must run inside a coroutine, and each call reads the flag as it is at that
 * moment.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState

internal class DashboardBottomSheetEffect(
    private val state: CreditCoachScreenState,
    private val bottomSheet: ModalBottomSheetState,
) {

    /**
     * Both show() and hide() are suspend calls that animate the sheet, so the calling coroutine
     * waits here until the animation finishes.
     */
    @OptIn(ExperimentalMaterialApi::class)
    suspend operator fun invoke() {
        // Only showingSettingsBottomSheet decides between show() and hide().
        if (state.showingSettingsBottomSheet) {
            bottomSheet.show()
        } else {
            bottomSheet.hide()
        }
    }
}

/** Shows or hides the settings sheet as the state says. */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun creditCoachDashboardScreenEffect(state: CreditCoachScreenState, sheetState: ModalBottomSheetState) =
    DashboardBottomSheetEffect(state, sheetState)()
