package uk.co.alviro.creditcard.mycard

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/**
 * The My Card tab from the program's start: the signed-in customer opens the tab, over which the
 * stand-in's pending spend opens (the tab looks for one as it shows).
 */
abstract class MyCardFromStart : FromStart() {

    /** Signs in and opens the My Card tab (the pending spend it raises again is passed over: see [next]). */
    fun myCard(): MainTabsActivity = signIn().also { it.selectTab(MainTab.KEY_TAB_CARD) }

    /** Taps the tab's row that says [text], scrolled into sight. */
    fun tapRow(text: String) {
        awaitText(text)
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }
}
