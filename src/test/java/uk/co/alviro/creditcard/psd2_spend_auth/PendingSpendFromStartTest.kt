/*
 * Signs in through MyCardFromStart and opens the My Card tab, then follows the next started
 * activity, which must be the older SpendAuthActivity. It waits for the merchant name, taps
 * approve, and waits for the approved title before asserting it.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.mycard.MyCardFromStart
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity as OldSpendAuthActivity

/** The stand-in's pending spend opens over the My Card tab, and the customer approves it. */
class PendingSpendFromStartTest : MyCardFromStart() {

    @Test
    fun `a pending spend opens over the My Card tab and is approved`() {
        signIn().selectTab(MainTab.KEY_TAB_CARD)
        val spend = follow(next(spend = true)!!) { it is OldSpendAuthActivity }
        // The view is read afresh on each call and gives null while the outcome view is absent, so
        // the settle below keeps waiting rather than failing.
        fun title() = spend.findViewById<TextView>(R.id.psd2_outcome_title)?.text?.toString()
        settle { spend.findViewById<TextView>(R.id.psd2_merchant_name)?.text?.toString() == "Bookshop" }
        spend.findViewById<View>(R.id.psd2_approve).performClick()
        settle { title() == spend.getString(R.string.spend_auth_approved_title) }
        assertEquals(spend.getString(R.string.spend_auth_approved_title), title())
    }
}
