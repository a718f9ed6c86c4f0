package uk.co.alviro.creditcard.feature_statements.usecases

import scalars.DataRequest
import uk.co.alviro.creditcard.core.repo.DocumentRepository

/**
 * Passes the request unchanged to repository.getArchivedStatements and returns its result.
 */
class LoadStatementsUseCase(private val repository: DocumentRepository) {
    suspend fun loadStatements(reviewRequest: DataRequest?) = repository.getArchivedStatements(reviewRequest)
}
