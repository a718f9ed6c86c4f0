/*
 * Forwards the statement id string unchanged to the repository's getOverviewForStatement and
 * returns its result.
 */
package uk.co.alviro.creditcard.feature_statements.usecases

import uk.co.alviro.creditcard.core.repo.DocumentRepository

class GetStatementDetailsUseCase(private val repository: DocumentRepository) {
    suspend fun getStatementDetails(params: String) =
        repository.getOverviewForStatement(params)
}
