/*
 * Returns the newest statement's balance as a Double, or null when there are no statements or any
 * step throws.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.DocumentRepository
import uk.co.alviro.creditcard.core.utils.toAmount

class GetMostRecentStatementBalanceUseCase(
    private val statementsRepository: DocumentRepository,
) {
    suspend fun execute(unit: Unit): Double? {
        return try {
            val statements = statementsRepository.getDates().first
            // The newest statement is the one with the greatest date. An empty list returns null
            // before the second fetch.
            val mostRecent = statements.maxByOrNull { it.date } ?: return null
            val document = statementsRepository.getOverviewForStatement(mostRecent.statementId).first
            toAmount(document.statementBalance)
        } catch (e: Exception) {
            null
        }
    }
}
