package uk.co.alviro.creditcard.feature_transactions

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R

/** The transactions tab's pull-to-refresh from the program's start, as jsmith signs in against the server stand-in. */
class TransactionsRefreshFromStartTest : FromStart() {

    @Test
    fun `pulling the transactions down shows a transaction that the server has booked since`() {
        signIn().findViewById<android.view.View>(R.id.navTransactions).performClick()
        awaitText("Bookshop")
        standIn.transactions += mutableMapOf("id" to "T7", "statementId" to null, "category" to "PENDING", "description" to "CINEMA LEEDS",
            "amount" to 12.50, "date" to "2026-12-16", "postedDate" to null, "merchant" to "Cinema", "city" to "Leeds")

        // The list is read cache first, and the app's GraphQL cache keeps an answer for a minute (by the wall clock, which
        // the test can't move: its library is not Robolectric's to shadow): a minute on, the user pulls the list down.
        Thread.sleep(61_000)
        compose.onNodeWithTag("transactionsList").performTouchInput { swipeDown() }
        awaitText("Cinema")
    }
}
