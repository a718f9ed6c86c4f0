package app.statement.usecase

import uk.co.alviro.creditcard.core.repo.StatementDateRepository

// Asks the repository for the transactions not yet on a statement
class RefreshStatementsUseCase(private val repository: StatementDateRepository) {
    /**
     * The Unit parameter is ignored and only fixes the shape of the invoke call.
     */
    suspend operator fun invoke(params: Unit) = repository.getMostRecentTransactions()
}
