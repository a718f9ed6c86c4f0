package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

/**
 * The customer's transactions: those not yet on a statement, and those of one statement.
 */
interface StatementDateRepository {
   suspend fun getMostRecentTransactions(): List<StatementTransaction>

   suspend fun getTransactionsForOccurrence(statementDateInfo: StatementDateInfo): List<StatementTransaction>
}
