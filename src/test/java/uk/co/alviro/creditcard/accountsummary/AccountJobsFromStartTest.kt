package uk.co.alviro.creditcard.accountsummary

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_transactions.chooseStatement
import uk.co.alviro.creditcard.feature_transactions.openTransaction
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** The account jobs from the program's start, as jsmith signs in against the server stand-in. */
class AccountJobsFromStartTest : FromStart() {

    @Test
    fun `the main tab shows the account summary with the balance and the amount due`() {
        val shell = signIn()
        val summary = shell.supportFragmentManager.fragments.single()
        assertTrue("$summary", summary is AccountSummaryFragment)
        val balance = summary.requireView().findViewById<TextView>(R.id.tvBalance)
        settle { balance.text.toString() == "£350.25" }
        assertEquals("£350.25", balance.text.toString())
        assertEquals("£25.00", summary.requireView().findViewById<TextView>(R.id.payBannerAmount).text.toString())
        // The banners loaded, so their retry stays hidden.
        assertEquals(View.GONE, summary.requireView().findViewById<View>(R.id.errorView).visibility)
        // The recent transactions show as rows below the banners.
        val rows = summary.requireView().findViewById<RecyclerView>(R.id.rvTransactions)
        settle { rows.childCount > 0 }
        assertTrue(rows.getChildAt(0).height > 0)
        // The paperless banner's link (the statement preferences, among the account settings) opens the More tab.
        val banner = ArrayList<View>()
        settle { summary.requireView().findViewsWithText(banner, "Paperless statements", View.FIND_VIEWS_WITH_TEXT); banner.isNotEmpty() }
        generateSequence(banner.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val more = follow(next() ?: error("the banner opens nothing")) { it is MainTabsActivity } as MainTabsActivity
        settle { more.supportFragmentManager.fragments.any { it is MoreMenuFragment } }
        assertTrue(more.supportFragmentManager.fragments.toString(), more.supportFragmentManager.fragments.any { it is MoreMenuFragment })
    }

    @Test
    fun `the transactions tab filters by statement month and a transaction's detail offers its dispute`() {
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navTransactions).performClick()
        awaitText("Bookshop")
        chooseStatement("November")
        awaitText("29 Oct - 28 Nov")
        openTransaction("Rail", "T3")
        assertEquals(1, compose.onAllNodesWithContentDescription("£89.90 RAIL TICKETS on 24 Nov 2026").fetchSemanticsNodes().size)
        // Without the native dispute flow, disputing leaves the app for the web page, after a warning.
        compose.onAllNodesWithText("Don't recognise this transaction?").onFirst().performClick()
        awaitText("You are leaving the app")
    }
}
