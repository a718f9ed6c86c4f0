package app.statement.usecase

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.StatementDateRepository

// Asks the repository for the transactions of one statement
class StatementDateInfoUseCase(private val repository: StatementDateRepository) {
    /**
     * Callers invoke the instance like a function, and suspend means the call must run in a
     * coroutine.
     */
    suspend operator fun invoke(statementDateInfo: StatementDateInfo) =
        repository.getTransactionsForOccurrence(statementDateInfo)
}
