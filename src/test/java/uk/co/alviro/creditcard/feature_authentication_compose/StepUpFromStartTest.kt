/*
 * Signs in, opens the card tab and taps View card details, which starts another activity. The test
 * follows that started intent into the ScaAuthenticationActivity, enters the passcode and waits
 * until that activity is finishing. It then hands the passcode screen's result back to the home
 * activity and waits for Copy card details to show.
 */
package uk.co.alviro.creditcard.feature_authentication_compose

import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity

/** The step-up passcode from the program's start: My Card's card details are shown once it is answered. */
class StepUpFromStartTest : FromStart() {

    @Test
    fun theCardDetailsAskForTheStepUpPasscode() {
        val home = signIn()
        home.selectTab(MainTab.KEY_TAB_CARD)
        awaitText("View card details")
        compose.onNodeWithText("View card details").performClick()
        val stepUp = next() ?: error("the card details ask for nothing")
        val passcode = follow(stepUp) { it is ScaAuthenticationActivity }
        enterPasscode("bop.authentication.enter_passcode_sca")
        compose.waitUntil(WAIT_MILLIS) { shadowOf(Looper.getMainLooper()).idle(); passcode.isFinishing }
        // The result code is passed to home by hand, under the intent that started the passcode
        // screen.
        shadowOf(home).receiveResult(stepUp, shadowOf(passcode).resultCode, null)

        awaitText("Copy card details")
    }
}
