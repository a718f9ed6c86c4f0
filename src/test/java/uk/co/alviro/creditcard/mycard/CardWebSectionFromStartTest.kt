/*
 * Opens the My Card tab and taps "Lost or stolen". It then waits until a child fragment of the
 * tab's single MyCardFragment has a WebView somewhere in its view tree, found by a depth-first
 * walk.
 */
package uk.co.alviro.creditcard.mycard

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertNotNull
import org.junit.Test
import testing.settle
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment

/** A card's web section (lost or stolen) opens over the My Card tab. */
class CardWebSectionFromStartTest : MyCardFromStart() {

    @Test
    fun `the lost or stolen web section opens over the My Card tab`() {
        val home = myCard()
        tapRow("Lost or stolen")
        // single() fails if the tab holds no MyCardFragment or more than one.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<MyCardFragment>().single()
        // Reads the child fragments afresh on each call and skips fragments that have no view yet.
        fun page() = tab.childFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.let { find(it) } }
        settle { page() != null }
        assertNotNull("the section's web page shows over the tab", page())
    }

    /**
     * Depth-first: returns the first WebView in child order, or null once a leaf view is not one.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
