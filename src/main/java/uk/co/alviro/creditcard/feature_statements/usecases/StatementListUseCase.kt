package uk.co.alviro.creditcard.feature_statements.usecases

import uk.co.alviro.creditcard.core.repo.DocumentRepository

class StatementListUseCase(private val repository: DocumentRepository) {
    /**
     * The Unit parameter is ignored; this always calls repository.hasArchivedStatements.
     */
    suspend fun getStatementList(params: Unit) =
        repository.hasArchivedStatements()
}
