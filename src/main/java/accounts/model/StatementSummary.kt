/*
 * Wraps a StatementOverview and reads each figure from it live. Positive payments and credits are
 * turned negative, so 25.0 becomes -25.0, while 0.0 and -10.0 pass through unchanged.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.StatementOverview

class StatementSummary(private val statementOverview: StatementOverview) {

    val statementBalance get() = statementOverview.statementBalance

    // Positive payments and credits are shown as negative amounts
    val negatedPaymentsAndCredits
        get() = statementOverview.paymentsAndCredits.takeIf { it > 0.0 }?.let { it * -1 }
                ?: statementOverview.paymentsAndCredits

    val newTransactionsAndCharges get() = statementOverview.newTransactionsAndCharges

    val previousStatementBalance get() = statementOverview.previousStatementBalance

    val hasPdfStatement get() = statementOverview.hasPdfStatement
}
