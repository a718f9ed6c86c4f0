package uk.co.alviro.creditcard.feature_statements.usecases

import uk.co.alviro.creditcard.core.repo.DocumentRepository

class StatementDatesUseCase(private val repository: DocumentRepository) {
    /**
     * The Unit parameter is ignored; this always calls repository.getDates.
     */
    suspend fun getStatementDates(params: Unit) =
        repository.getDates()
}
