package uk.co.alviro.creditcard.feature_transactions

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** A transaction disputed in the app, from the program's start (the brand's settings turn the native dispute on). */
class DisputeFromStartTest : FromStart() {

    @Test
    fun `a transaction the customer does not recognise opens its dispute, which raises it on the dispute page`() {
        standIn.features["prod_transaction_dispute"] = true
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navTransactions).performClick()
        // Rail lies in November's statement.
        chooseStatement("November")
        openTransaction("Rail", "T3")
        tap(hasText("Don't recognise this transaction?"))
        awaitText("Raise a dispute")
        tap(hasTestTag("raise dispute"))
        val page = next() ?: error("raising the dispute opens nothing")
        // The dispute page for this transaction (its reference), which asks for the customer's sign-in.
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("URL")!!.contains("/dispute/steps/reasons?ref=T3&"))
        assertTrue(page.getBooleanExtra("AUTH_REQUIRED", false))
    }
}
