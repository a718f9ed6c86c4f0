package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasText
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** A customer in collections pays by card through the collections web page, which hands the card payment its amount; choosing another amount goes back to the page. */
class CollectionsPaymentFromStartTest : PayByCardFromStart() {

    @Test
    fun `the collections web page hands the card payment its amount, and another amount goes back to the page`() {
        standIn.account["isInCollections"] = true
        val page = openFromPay<WebViewActivity>("Pay by card")
        assertTrue(page.intent.getStringExtra("URL")!!.contains("make-a-payment"))
        // The page asks for a native payment through its bridge, as its script does.
        val bridge = page.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        bridge.notifyApp("""{"eventName":"Payment","paymentType":"Arrears","amount":"5000","paymentDescription":"Arrears"}""")
        follow(next() ?: error("the page's payment opens nothing")) { it is PaymentsActivity }
        await(hasText("Confirm payment"))
        await(hasText("Arrears"))
        tap(hasText("£50.00"))
        val again = follow(next() ?: error("another amount opens nothing")) { it is WebViewActivity }
        assertTrue(again.intent.getStringExtra("URL")!!.contains("make-a-payment"))
    }
}
