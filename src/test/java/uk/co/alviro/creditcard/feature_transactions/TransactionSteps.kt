package uk.co.alviro.creditcard.feature_transactions

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import testing.FromStart

/** On the transactions tab, the filter's statement of the given month. */
fun FromStart.chooseStatement(month: String) {
    compose.onAllNodes(hasTestTag("transactionsFilter")).onFirst().performClick()
    awaitText(month)
    compose.onAllNodesWithText(month).onFirst().performClick()
}

/** A transaction of the list, tapped, opens its detail: the screen that shows its reference. */
fun FromStart.openTransaction(name: String, reference: String) {
    awaitText(name)
    compose.onAllNodesWithText(name).onFirst().performClick()
    follow(next() ?: error("the transaction opens nothing")) { it is TransactionsActivity }
    await(hasContentDescription("Reference number $reference"))
}
