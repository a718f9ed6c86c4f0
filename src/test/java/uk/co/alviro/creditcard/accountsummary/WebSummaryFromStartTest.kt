/*
 * Switches isPaymentFreezeActive on before sign-in, then checks three things: the shell hosts
 * AccountSummaryWebFragment, its WebView loads a URL containing /account-summary, and the action
 * bar shows.
 */
package uk.co.alviro.creditcard.accountsummary

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R

/** The web summary from the program's start: an account with a payment freeze active signs in. */
class WebSummaryFromStartTest : FromStart() {

    @Test
    fun `an account with a payment freeze is shown its summary as the web page`() {
        standIn.account["isPaymentFreezeActive"] = true
        val shell = signIn()
        val summary = shell.supportFragmentManager.fragments.single()
        assertTrue("$summary", summary is AccountSummaryWebFragment)
        // This is a lambda so that each poll reads the fragment's current view, which is null
        // until that view is created.
        val page = { summary.view?.findViewById<WebView>(R.id.webviewContent) }
        settle { page()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The loaded URL is the failure message, so a mismatch shows what was loaded.
        assertTrue(shadowOf(page()!!).lastLoadedUrl, shadowOf(page()!!).lastLoadedUrl.contains("/account-summary"))
        assertEquals(true, shell.supportActionBar?.isShowing)
    }
}
