package uk.co.alviro.creditcard.core.repo

import accounts.ArchivedStatementsModel
import accounts.model.StatementSummary
import scalars.DataRequest
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

/**
 * The customer's statements: their dates, overviews, archived documents and PDFs. The paired
 * flag is false while the statements provider reports an outage.
 */
interface DocumentRepository {
   suspend fun hasArchivedStatements(): Boolean

   suspend fun getOverviewForStatement(statementId: String): Pair<StatementSummary, Boolean>

   suspend fun getPdfStatement(statementDate: String): ByteArray

   suspend fun getDates(): Pair<List<StatementDateInfo>, Boolean>

   suspend fun getArchivedStatements(statementDate: DataRequest?): Pair<List<ArchivedStatementsModel>, Boolean>
}
