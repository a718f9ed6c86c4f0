package uk.co.alviro.creditcard.mycard

import android.app.Activity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** The card details' promo after a sign-in opens the card tab: the main card's details, after the step-up passcode, and its CVV at a tap. */
class CardDetailsFromStartTest : MyCardFromStart() {

    @Test
    fun `the card details' promo opens the card tab, where the main card's number and CVV show after the step-up`() {
        nothingElseFirst()
        // The promo on, and not the wallet and Credit Coach prompts, which come before it.
        standIn.features += mapOf("prod_card_details_in_app_promo" to true, "prod_wallet_prompt_disabled" to true, "prod_credit_coach" to false)
        launch()
        enterUsername()
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        tap(declineBiometricsButton())
        follow(next() ?: error("the code leads nowhere; the screen shows ${texts()}")) { it is CardDetailsPromoInterstitialActivity }
        tap(hasText("View now", ignoreCase = true))
        val home = follow(next() ?: error("the promo opens nothing")) { it is MainTabsActivity }
        tapRow("View card details")
        // The step-up passcode is asked first (a sign-in job of its own); its answer comes back to the tab.
        val stepUp = next()!!
        assertEquals(ScaAuthenticationActivity::class.java.name, stepUp.component?.className)
        shadowOf(home).receiveResult(stepUp, Activity.RESULT_OK, null)
        awaitText("4000 1234 1234 1234")
        compose.onNodeWithContentDescription("CVV hidden, tap to show").performScrollTo().performClick()
        awaitText("321")
    }

    @Test
    fun `the card tab offers the card details while the name options are off`() {
        // The promo off, as the other case may have left it on.
        standIn.features += mapOf("prod_card_name_options" to false, "prod_card_details_in_app_promo" to false)
        signIn().selectTab(MainTab.KEY_TAB_CARD)
        awaitText("View card details")
    }
}
