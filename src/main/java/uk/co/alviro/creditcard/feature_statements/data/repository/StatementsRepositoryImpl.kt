/*
 * Reads card statement data through cache-first GraphQL queries and fetches statement PDFs through
 * the REST client via the base Repository's runAsync. Each GraphQL method applies the same filter.
 * isResponseUsable decides whether the reply's data is kept, and hasParagonOutage turns the same
 * error match into the Boolean returned beside the data. Data survives only when the reply has no
 * errors or carries the outage error. Archived statements are gated by a permission check before
 * any query runs.
 */
package uk.co.alviro.creditcard.feature_statements.data.repository

import analytics.Analytics
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import helpers.Dispatchers
import events.EventLogger
import logging.Logger2
import app.mapper.ApiResponseMapper
import accounts.ArchivedStatementsModel
import accounts.model.StatementSummary
import permission.PermissionsProvider
import uk.co.alviro.graphql.GraphQLClientProvider
import app.statements.graphql.ArchivedStatementDocumentsQuery
import app.statements.graphql.HasArchivedStatementsQuery
import app.statements.graphql.StatementDatesQuery
import app.statements.graphql.StatementOverviewQuery
import scalars.DataRequest
import support.ApiErrorMapper
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.android.dataclasses.StatementOverview
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.DocumentRepository
import uk.co.alviro.graphql.GraphQLError
import uk.co.alviro.graphql.GraphQLReply

/**
 * Only the mapper, GraphQL provider, permission provider and REST client are kept as fields; the
 * other arguments go straight to the Repository base.
 */
class StatementsRepositoryImpl(
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger2,
    dispatchers: Dispatchers,
    private val graphQLClientProvider: GraphQLClientProvider,
    private val permissionProvider: PermissionsProvider,
    private val bffRestConnectionClient: BffRestApi,
) : Repository(
    exceptionManager,
    analytics,
    eventLogger,
    logger,
    dispatchers
), DocumentRepository {

    override suspend fun getOverviewForStatement(statementId: String): Pair<StatementSummary, Boolean> {
        val result = graphQLClientProvider.getClient().query(
            query = StatementOverviewQuery(statementId),
            fetchPolicy = FetchPolicy.CacheFirst,
        )
        // After the next line this is non-null only when the reply had no errors or contained the
        // outage error, so only then is its data read.
        var isRetry: GraphQLReply? = result
        if (result.isResponseUsable()) isRetry = null

        // first() throws NoSuchElementException when the reply holds no overviews. The flag is
        // true unless a Paragon outage error is present.
        (isRetry?.data as StatementOverviewQuery.StatementOverviewData?)?.let { data ->
            return Pair(data.account.statements.first().toStatementOverview(), !result.errors.hasParagonOutage())
        }

        // Reached when the data was discarded or absent, so a reply with unrelated errors surfaces
        // as this exception rather than as an empty result.
        throw IllegalArgumentException("No matching statement found with given id")
    }

    override suspend fun getArchivedStatements(statementDate: DataRequest?): Pair<List<ArchivedStatementsModel>, Boolean> {
        val result = graphQLClientProvider.getClient().query(
            query = ArchivedStatementDocumentsQuery(
                Optional.Present(statementDate)
            ),
            fetchPolicy = FetchPolicy.CacheFirst,
        )
        var isRetry: GraphQLReply? = result
        if (result.isResponseUsable()) isRetry = null

        (isRetry?.data as ArchivedStatementDocumentsQuery.Data?)?.let { data ->
            return Pair(data.account.archivedStatementDocuments.toArchivedStatements(), !result.errors.hasParagonOutage())
        }

        // Discarded or missing data yields an empty list paired with false.
        return Pair(emptyList(), false)
    }

    override suspend fun getPdfStatement(statementDate: String): ByteArray {

        // The result is forced non-null with !!, so a null from runAsync throws
        // NullPointerException. getData passes statementDate to refreshAuthToken, and onSuccess
        // turns the response into bytes with attachmentBytes.
        return runAsync(
            getData = {
                bffRestConnectionClient.refreshAuthToken(statementDate)
            },
            onSuccess = {
                modelMapper.attachmentBytes(it)
            },
        )!!

    }

    override suspend fun getDates(): Pair<List<StatementDateInfo>, Boolean> {
        val result = graphQLClientProvider.getClient().query(
            StatementDatesQuery(),
            fetchPolicy = FetchPolicy.CacheFirst,
        )
        var isRetry: GraphQLReply? = result
        if (result.isResponseUsable()) isRetry = null

        (isRetry?.data as StatementDatesQuery.StatementDatesData?)?.let { data ->
            return Pair(data.account.statements.toStatementDateInfos().sortedByDescending { it.date }, !result.errors.hasParagonOutage())
        }

        // Unlike getArchivedStatements, this fallback pairs the empty list with true.
        return Pair(emptyList(), true)
    }

    override suspend fun hasArchivedStatements(): Boolean {
        // Returns before any cache or network call when the archive permission is off.
        if (!permissionProvider.isStatementsArchiveEnabled()) {
            return false
        }
        val result = graphQLClientProvider.getClient().query(
            HasArchivedStatementsQuery(),
            fetchPolicy = FetchPolicy.CacheFirst,
        )
        var isRetry: GraphQLReply? = result
        if (result.isResponseUsable()) isRetry = null

        (isRetry?.data as HasArchivedStatementsQuery.Data?)?.let { data ->
            return data.account.hasArchivedStatements ?: false
        }

        // Also false when the data was discarded because of errors, so callers cannot tell an
        // error apart from having no archive.
        return false
    }

    // True when the reply carries errors and none of them is the Paragon outage; such a reply is discarded
    private fun GraphQLReply.isResponseUsable(): Boolean {
        // With no errors this returns false and the data is kept. With errors [code "UNAVAILABLE",
        // message "Paragon is down"] the match succeeds, so it returns false and the data is kept
        // with flag false. With only other errors it returns true and the data is dropped.
        if (errors.isEmpty()) {
            return false
        }
        return errors.firstOrNull { error ->
            error.code.equals("Unavailable", ignoreCase = true) &&
                    error.message.equals("Paragon is down", ignoreCase = true)
        } == null
    }

    /**
     * This match ignores case, as isResponseUsable does, so "UNAVAILABLE" is
     * caught in both places.
     */
    private fun List<GraphQLError>.hasParagonOutage() = firstOrNull { error ->
        error.code.equals("Unavailable", ignoreCase = true) &&
                error.message.equals("Paragon is down", ignoreCase = true)
    } != null

    /**
     * Copies the record's five fields positionally into a StatementOverview wrapped in a
     * StatementSummary.
     */
    private fun StatementOverviewQuery.StatementOverviewRecord.toStatementOverview() = StatementSummary(
        StatementOverview(
            previousStatementBalance,
            newTransactionsAndCharges,
            paymentsAndCredits,
            statementBalance,
            hasPdfStatement,
        )
    )
    /**
     * A null list maps to an empty list. Otherwise records are sorted descending by statementDate,
     * and each becomes a StatementDateInfo holding the id, start date and statement date.
     */
    private fun List<StatementDatesQuery.StatementRecord>?.toStatementDateInfos(): List<StatementDateInfo> =
        this?.sortedByDescending { it.statementDate }?.map {
            StatementDateInfo(
                StatementDate(
                    it.statementId,
                    it.statementStartDate,
                    it.statementDate
                )
            )
        } ?: emptyList()

    /**
     * A null list gives an empty list. Each document keeps only its startDate as a string, in
     * descending startDate order.
     */
    private fun List<ArchivedStatementDocumentsQuery.ArchivedStatementDocument>?.toArchivedStatements() =
        this?.sortedByDescending { it.startDate }?.map {
            ArchivedStatementsModel(
                it.startDate.toString(),
            )
        } ?: emptyList()
    companion object
}
