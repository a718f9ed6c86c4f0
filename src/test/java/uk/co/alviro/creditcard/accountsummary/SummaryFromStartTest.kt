/*
 * Signs in from launch through FromStart, clicks parts of the account summary, and checks the
 * dialog or screen each click opens. dialogShowing polls the shell's fragment manager until a
 * DialogFragment holding the given view shows the expected text, then asserts that text so that a
 * mismatch reports what was found. The tests share the account and feature list held by standIn.
 * The refund test changes both before signIn and puts the balance back to 350.25 when it finishes.
 */
package uk.co.alviro.creditcard.accountsummary

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** The account summary's breakdowns, cashback and credit refund from the program's start, as jsmith signs in against the server stand-in. */
class SummaryFromStartTest : FromStart() {

    /**
     * Reads the TextView with this id as a String. A view without that id fails with a
     * NullPointerException.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The dialog that the summary shows over the home shell, once its [id] reads [text]. */
    private fun FragmentActivity.dialogShowing(id: Int, text: String): DialogFragment {
        var dialog: DialogFragment? = null
        settle {
            // Takes the first DialogFragment whose view holds id. A dialog whose view is not yet
            // created is skipped until a later poll.
            dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.view?.findViewById<TextView>(id) != null }
            dialog?.requireView()?.text(id) == text
        }
        assertEquals(text, dialog?.requireView()?.text(id))
        // A null dialog would already have failed the assertion above, because its null text
        // cannot equal text. So this line is reached only with a dialog.
        return dialog!!
    }

    @Test
    fun `the balance and the pay banner open their breakdowns`() {
        val shell = signIn()
        val summary = shell.supportFragmentManager.fragments.single().requireView()
        settle { summary.text(R.id.tvBalance) == "£350.25" }

        // The balance breakdown is dismissed before the banner is clicked, so the next lookup
        // starts with it gone.
        summary.findViewById<View>(R.id.tvBalance).performClick()
        // The balance with the pending spend the stand-in holds.
        shell.dialogShowing(R.id.total_balance, "£377.00").dismiss()

        summary.findViewById<View>(R.id.flBannerContainer).performClick()
        shell.dialogShowing(R.id.payment_requested, "£25.00")
    }

    @Test
    fun `a cashback link opens the summary with the cashback earned`() {
        signIn()
        // The manifest hands a mobilelink: link to the deep-link screen, which opens the summary's cashback.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://app/account-summary#cashback"))
        // Resolving the link through the package manager tests the manifest's intent filters. The
        // !! fails if no activity accepts the link.
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        val shell = follow(link.setClassName(screen.packageName, screen.name)) { it is MainTabsActivity } as MainTabsActivity
        shell.dialogShowing(R.id.earned_since_last_statement, "£1.60")
    }

    @Test
    fun `in credit, the refund banner opens the credit-refund interstitial, whose button goes on home`() {
        // Both are set before signIn so that the first summary load sees the feature switched on
        // and a negative balance, which is 42.50 in credit.
        standIn.features["prod_show_credit_refund_banner"] = true
        standIn.account["currentBalance"] = -42.5
        val shell = signIn()
        val carousel = shell.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.carouselBanner)
        var banner: View? = null
        settle { banner = (0 until carousel.childCount).map(carousel::getChildAt).firstOrNull { it.text(R.id.title) == shell.getString(R.string.credit_refund_title) }; banner != null }
        // The error message gives the adapter's item count. This shows whether the banner is
        // missing entirely or is present but not attached as a child.
        banner?.performClick() ?: error("no refund banner; the carousel holds ${carousel.adapter?.itemCount} banners")
        follow(next() ?: error("the refund banner opens nothing")) { it is CreditRefundInterstitialActivity }
        tap(hasText(shell.getString(R.string.credit_refund_header), ignoreCase = true))
        assertEquals(MainTabsActivity::class.java.name, next()?.component?.className)
        // The other tests' balance.
        standIn.account["currentBalance"] = 350.25
    }
}
