/*
 * Runs Compose UI tests under Robolectric. Most tests set content through one compose rule, find
 * nodes by text, content description, tag or set-text action, act on them, and check what the
 * callbacks recorded. The search-bar test drives the rule's main clock by hand to time its input.
 * The last two tests call the pure functions isMonthSelectable and transformedToOriginalOffset
 * without any content.
 */
package uk.co.alviro.library_compose_widgets

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.withComposeActivity
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.cards.SelectAmountCard
import uk.co.alviro.library_compose_widgets.composables.datepicker.isMonthSelectable
import uk.co.alviro.library_compose_widgets.composables.dialogs.ContractualMinDialogue
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.pagers.ViewPager
import uk.co.alviro.library_compose_widgets.composables.search.SearchBarWidget
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField
import uk.co.alviro.library_compose_widgets.composables.text.input.transformedToOriginalOffset
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Robolectric supplies the Android classes that Compose and the activity need on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    @Test
    fun aScreenOfWidgetsShowsThroughTheThemeAndTakesTaps() {
        // Each callback appends its name, so the final assertion checks both which taps arrived
        // and their order.
        val taps = mutableListOf<String>()
        compose.setContent {
            ComposableTheme(themeFor()) {
                ScrollableContent {
                    Toolbar(title = "Pay", action = { taps += "back" })
                    SelectAmountCard(amount = "£25.00", description = "Minimum", hint = "Due on the 1st", selected = true,
                        showMoreInfo = true, onShowMoreInfo = { taps += "more" }, onSelected = { taps += "select" }, enabled = true)
                    PrimaryButton(text = "Continue", onClickAction = { taps += "continue" })
                    HyperlinkButton(text = "Not now", onLinkClick = { taps += "link" })
                }
            }
        }
        compose.onNodeWithText("Pay").assertIsDisplayed()
        compose.onNodeWithText("£25.00").assertIsDisplayed()
        // The toolbar's back control is found by its "Back button" description and calls action.
        compose.onNodeWithContentDescription("Back button").performClick()
        // The default theme capitalises button labels.
        compose.onNodeWithText("CONTINUE").performClick()
        compose.onNodeWithText("Not now").performClick()
        // The radio button is found by its test tag and calls onSelected; onShowMoreInfo is never
        // tapped, so "more" must not appear.
        compose.onNodeWithTag("SelectAmountCard_RadioButton").performClick()
        // The list follows the click order above.
        assertEquals(listOf("back", "continue", "link", "select"), taps)
    }

    @Test
    fun theContractualMinimumDialogueShowsItsExplanationAndClosesOnTheCross() {
        // Counts onDismiss calls; exactly one is expected from one tap.
        var dismissed = 0
        compose.setContent {
            ContractualMinDialogue(onDismiss = { dismissed++ })
        }
        compose.onNodeWithText("Contractual minimum").assertIsDisplayed()
        compose.onNodeWithText("Info table value").assertExists()
        compose.onNodeWithText("Contractual minimum footer link").assertExists()
        // Tapping the cross must call onDismiss once.
        compose.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun aLoadingButtonShowsItsSpinnerAndDropsClicks() {
        var clicks = 0
        compose.setContent {
            ComposableTheme(themeFor(true)) {
                PrimaryButton(text = "Continue", onClickAction = { clicks++ }, isLoading = true)
            }
        }
        // The spinner sits inside the button's merged node, so it is found only in the unmerged
        // tree. Clicking it must leave clicks at 0.
        compose.onNodeWithTag("LoadingButton_CircularProgressIndicator", useUnmergedTree = true).performClick()
        assertEquals(0, clicks)
        // While loading, no node has the label "CONTINUE", so the spinner replaces the text.
        assertEquals(0, compose.onAllNodesWithText("CONTINUE").fetchSemanticsNodes().size)
    }

    @Test
    fun thePasscodeFieldTakesOnlyDigitsUpToItsEnabledFields() {
        // Records each (text, complete) pair the field reports.
        val reports = mutableListOf<Pair<String, Boolean>>()
        compose.setContent {
            // The reported text is written back into value, so each new input builds on the
            // accepted text.
            var value by remember { mutableStateOf("") }
            // Three boxes are enabled (0, 1 and 4), so the third accepted digit completes the
            // code.
            PasscodeInputField(value = value, enabledFields = arrayOf(0, 1, 4), maskFields = false,
                onInputTextChange = { text, complete -> reports += text to complete; value = text }, onDone = {})
        }
        val field = compose.onNode(hasSetTextAction())
        // "a" adds no non-empty report, so letters are dropped.
        field.performTextInput("a")
        field.performTextInput("1")
        field.performTextInput("2")
        field.performTextInput("5")
        // After "125" is complete, "9" adds no further non-empty report, so a fourth digit is
        // dropped.
        field.performTextInput("9")
        // A blank value is reported again on each composition; the entries in between are the rule.
        assertEquals(listOf("1" to false, "12" to false, "125" to true), reports.filter { it.first.isNotEmpty() })
        // The third digit stands in box 4, the third enabled one.
        compose.onNodeWithText("5", useUnmergedTree = true).assertIsDisplayed()
    }

    @Test
    fun aPagerDotScrollsThePagerToItsPage() {
        // Starts at -1 so the assertion can tell that a composition set it; each recomposition
        // copies currentPage.
        var page = -1
        compose.setContent {
            // The pager has 3 pages, so the dots are tagged DotIndicator0 to DotIndicator2.
            val state = rememberPagerState { 3 }
            page = state.currentPage
            ViewPager(state) { Text("Page $it") }
        }
        // The "_selected" suffix marks the dot of the current page; page 0 holds it at first.
        compose.onNodeWithTag("DotIndicator0_selected").assertIsDisplayed()
        compose.onNodeWithTag("DotIndicator2").performClick()
        // Waits for the scroll to finish and recompose, so page holds the new currentPage.
        compose.waitForIdle()
        assertEquals(2, page)
        compose.onNodeWithTag("DotIndicator2_selected").assertIsDisplayed()
    }

    @Test
    fun theSearchBarReportsOnlyTheKeywordTypedBeforeAPause() {
        val keywords = mutableListOf<String>()
        compose.setContent { SearchBarWidget(onSearchKeywordChanged = { keywords += it }) }
        // With auto-advance off, time moves only through advanceTimeBy, so the gaps between inputs
        // are exact.
        compose.mainClock.autoAdvance = false
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("a")
        compose.mainClock.advanceTimeBy(100)
        field.performTextInput("b")
        compose.mainClock.advanceTimeBy(100)
        field.performTextInput("c")
        // "b" and "c" came 100 ms after the previous input, and then 400 ms passed with no input.
        // This test expects a report only after a pause longer than 100 ms and at most 400 ms, so
        // "a" and "ab" are never reported.
        compose.mainClock.advanceTimeBy(400)
        assertEquals(listOf("abc"), keywords)
    }

    @Test
    fun theMonthPickerOffersOnlyTheMonthsBetweenItsBoundsWithinOneYear() {
        // From March to October 2025: February and November are out, as is any month of 2024.
        assertEquals(listOf(false, true, true, false, false), listOf(1 to 2025, 2 to 2025, 9 to 2025, 10 to 2025, 5 to 2024)
            .map { (month, year) -> isMonthSelectable(month, year, 2025, 3, 2025, 10) })
    }

    @Test
    fun aPositionInTheSpacedCardNumberMapsBackToTheDigitsBeforeIt() {
        // "1234  5678  9012  3456": a position in a gap is the end of the block before it.
        val digits = "1234567890123456"
        // Each block and its two-space gap take six positions. Position 13 is one into the third
        // block, which starts at 12, so it maps to 8 + 1 = 9. Position 22 is the end of the
        // 22-character string, so it maps to all 16 digits.
        assertEquals(listOf(4, 4, 5, 8, 8, 8, 9, 12, 12, 16), listOf(4, 5, 7, 10, 11, 12, 13, 16, 17, 22).map { transformedToOriginalOffset(it, digits) })
    }
}
