/*
 * Renders CarbonFAQScreen in ComposableTheme and checks two things. A card's description appears
 * only after its title is clicked, and the node tagged "Back button" calls onBackAction once.
 */
package uk.co.alviro.creditcard.carbon_calculator

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.withComposeActivity
import uk.co.alviro.creditcard.carbon_calculator.composables.CarbonFAQScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@RunWith(RobolectricTestRunner::class)
class CarbonFaqTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    @Test
    fun aCardOpensOnItsTitleAndTheToolbarGoesBack() {
        // Counts calls to onBackAction, so the final check confirms one click makes exactly one
        // call.
        var backs = 0
        compose.setContent {
            ComposableTheme(themeFor()) { CarbonFAQScreen(brandName = "Brand", onBackAction = { backs++ }) }
        }

        // The description must be absent before the click, so that its showing afterwards is
        // proved to come from the click.
        compose.onNodeWithText("str_carbon_faq_title2_description").assertDoesNotExist()
        compose.onNodeWithText("str_carbon_faq_title2").performClick()
        compose.onNodeWithText("str_carbon_faq_title2_description").assertIsDisplayed()

        compose.onNodeWithTag("Back button").performClick()
        assertEquals(1, backs)
    }
}
