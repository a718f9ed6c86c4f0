package uk.co.alviro.creditcard.mycard

import android.app.Activity
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity

/** The main card's details, after the step-up passcode, and its CVV at a tap. */
class CardDetailsFromStartTest : MyCardFromStart() {

    @Test
    fun `the main card's number and CVV show after the step-up`() {
        val home = myCard()
        tapRow("View card details")
        // The step-up passcode is asked first (a sign-in job of its own); its answer comes back to the tab.
        val stepUp = next()!!
        assertEquals(ScaAuthenticationActivity::class.java.name, stepUp.component?.className)
        shadowOf(home).receiveResult(stepUp, Activity.RESULT_OK, null)
        awaitText("4000 1234 1234 1234")
        compose.onNodeWithContentDescription("CVV hidden, tap to show").performScrollTo().performClick()
        awaitText("321")
    }
}
