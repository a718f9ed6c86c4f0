package uk.co.alviro.creditcard.mycard

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity
import uk.co.alviro.creditcard.mycard.ui.CardActivationActivity

/** The card that waits for activation is activated from the My Card tab. */
class CardActivationFromStartTest : MyCardFromStart() {

    @Test
    fun `the pending card is activated from the My Card tab`() {
        myCard()
        // The cards' pager, once they are read: the second card waits for activation.
        val pager = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        await(pager)
        compose.onAllNodes(pager).onFirst().performScrollToIndex(1)
        tapRow("Activate card")
        val activation = follow(next()!!) { it is CardActivationActivity } as CardActivationActivity
        awaitText("Card number")
        compose.onNode(hasSetTextAction()).performTextInput("5412751234569876")
        compose.onNodeWithText("Activate", ignoreCase = true).performClick()
        // The step-up passcode is asked first (a sign-in job of its own); its answer comes back to the activation.
        val stepUp = next()!!
        assertEquals(ScaAuthenticationActivity::class.java.name, stepUp.component?.className)
        shadowOf(activation).receiveResult(stepUp, Activity.RESULT_OK, null)
        awaitText("Cards activated")
    }

    @Test
    fun `a step-up passcode that is cancelled activates no card`() {
        // A fresh seed, whose second card still waits for activation whichever case runs first.
        startStandIn()
        activationAllowed()
        myCard()
        val pager = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        await(pager)
        compose.onAllNodes(pager).onFirst().performScrollToIndex(1)
        tapRow("Activate card")
        val activation = follow(next()!!) { it is CardActivationActivity } as CardActivationActivity
        awaitText("Card number")
        compose.onNode(hasSetTextAction()).performTextInput("5412751234569876")
        compose.onNodeWithText("Activate", ignoreCase = true).performClick()
        shadowOf(activation).receiveResult(next()!!, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        val state = activation.viewModel.state.value!!
        assertFalse(state.isLoadingData || state.cardsActivated)
    }

    companion object {
        /** The customer may activate cards (the entitlement, as the sign-in hands it to the app), before the app starts. */
        @BeforeClass
        @JvmStatic
        fun activationAllowed() {
            standIn.entitlements["cardActivation"] = "allow"
        }
    }
}
