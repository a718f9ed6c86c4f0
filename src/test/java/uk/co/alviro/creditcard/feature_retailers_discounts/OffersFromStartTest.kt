package uk.co.alviro.creditcard.feature_retailers_discounts

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.robolectric.Robolectric
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity

/** The offers and onboarding jobs from the program's start, as the signed-in customer reaches them. */
class OffersFromStartTest : FromStart() {

    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    private fun awaitText(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" not shown; the screen shows ${texts()}", e)
    }

    private fun tapText(text: String) {
        awaitText(text)
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Signs in, opens the More tab and taps its item [label]. */
    private fun openFromMore(label: String) {
        signIn().selectTab(MainTab.KEY_TAB_MORE)
        awaitText("Inbox")
        // The menu's list by its node: once scrolled, "Inbox" is off the list, which no longer matches a search by it.
        val menu = compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Inbox"))).onFirst().fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the More menu's list") { it.id == menu }).performScrollToNode(hasText(label))
        tapText(label)
    }

    /**
     * Starts the screens that the app opens until one of [target]'s class shows; the pending spend that
     * the home shell raises again on its own (and its permission request) is left as the sign-in leaves it.
     */
    private fun <T : Activity> reach(target: Class<T>): T {
        while (true) {
            val intent = next() ?: error("no screen of ${target.simpleName} opened; the screen shows ${texts()}")
            val name = intent.component?.className ?: continue
            if (name.contains("SpendAuth")) continue
            val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            if (target.isInstance(activity)) return target.cast(activity)!!
        }
    }

    @Test
    fun `the offers open from the More menu and an offer shows its code`() {
        openFromMore("Offers and discounts")
        reach(RetailersDiscountsActivity::class.java)
        tapText("Save 10% on books")
        awaitText("BOOK10")
    }

    @Test
    fun `a relaunch after sign-in opens the welcome portal, whose checklist asks the new customer to verify their details`() {
        signIn()
        launch { true }
        reach(WelcomePortalActivity::class.java)
        awaitText("Hello John")
        awaitText("VERIFY")
    }
}
