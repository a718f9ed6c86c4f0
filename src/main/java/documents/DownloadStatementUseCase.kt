package documents

import uk.co.alviro.creditcard.core.repo.DocumentRepository

/** The PDF of the statement issued on the given date. */
class DownloadStatementUseCase(private val documentRepository: DocumentRepository) {
    suspend fun execute(statementDate: String): ByteArray = documentRepository.getPdfStatement(statementDate)
}
