/*
 * Signs a new customer in from the program's start with the earlier prompts switched off through
 * standIn's feature map, so the code entry, once biometrics are declined, leads straight to the
 * offers' interstitial. The interstitial's button opens the offers, whose order is read from the
 * rows' on-screen positions before and after choosing Z to A.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialActivity

/** The offers' first-time interstitial after a sign-in with nothing else to show first, and the offers it opens, sorted. */
class RetailersDiscountsInterstitialFromStartTest : FromStart() {

    @Test
    fun `a first sign-in with nothing else to show opens the offers' interstitial, whose button opens the offers, sorted Z to A`() {
        nothingElseFirst()
        // Nor the other prompts: the wallet, Credit Coach and the card details.
        standIn.features += mapOf("prod_wallet_prompt_disabled" to true, "prod_credit_coach" to false, "prod_card_details_in_app" to false)
        launch()
        enterUsername()
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        tap(declineBiometricsButton())
        follow(next() ?: error("the code leads nowhere; the screen shows ${texts()}")) { it is RetailersDiscountsInterstitialActivity }
        tap(hasText("Interstitial button label", ignoreCase = true))
        follow(next() ?: error("the interstitial opens nothing")) { it is RetailersDiscountsActivity }
        await("all_offers_list_O2")
        // Under the default order the O1 row sits above O2; the Z to A check below expects the two
        // to swap.
        assertTrue("Bookshop's offer first", top("all_offers_list_O1") < top("all_offers_list_O2"))
        tap("Sort_Dropdown_Menu_Button")
        tap(hasText("Z to A"))
        assertTrue("Rail's offer first", top("all_offers_list_O2") < top("all_offers_list_O1"))
    }

    /**
     * The node's y offset within the compose root, so a smaller value means higher on screen;
     * fetchSemanticsNode fails if no node carries the tag.
     */
    private fun top(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().positionInRoot.y
}
