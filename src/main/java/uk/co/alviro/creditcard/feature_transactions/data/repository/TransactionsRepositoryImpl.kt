/*
 * Loads credit-card transactions through a GraphQL client and turns them into lists of
 * StatementTransaction. Each public call runs a cache-first query and drops the reply's data
 * whenever isParagonDown returns true. It then maps the generated DTOs into Transaction objects,
 * with optional merchant, address, coordinates and receipt details, and sorts the result newest
 * date first. The recent list comes from the account's recent transactions, while the occurrence
 * list comes only from the first statement returned for a statement id. When a reply's data is
 * absent, the call returns an empty list rather than failing.
 */
package uk.co.alviro.creditcard.feature_transactions.data.repository

import analytics.Analytics
import events.EventLogger
import logging.Logger2
import helpers.Dispatchers
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import uk.co.alviro.graphql.GraphQLClientProvider
import queries.MostRecentTransactionsQuery
import queries.TransactionsForOccurrenceQuery
import support.ApiErrorMapper
import uk.co.alviro.android.dataclasses.Address
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.android.dataclasses.Receipt
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementDateRepository
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory as GqlTransactionCategory
import uk.co.alviro.graphql.GraphQLReply

/**
 * Only graphQLClientProvider is kept here; the other dependencies are handed straight to the
 * Repository base class.
 */
class TransactionsRepositoryImpl constructor(
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger2,
    dispatchers: Dispatchers,
    private val graphQLClientProvider: GraphQLClientProvider,
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    StatementDateRepository {

    override suspend fun getMostRecentTransactions(): List<StatementTransaction> {
        // The result is sorted after mapping, so the order the server returns does not matter to
        // callers.
        return getMostRecentTransactionsFromBFF().sortedWith(RecentFirstComparator())
    }

    override suspend fun getTransactionsForOccurrence(statementDateInfo: StatementDateInfo): List<StatementTransaction> {
        // The same descending-date sort is applied here, through a separate comparator class that
        // has identical logic.
        return getTransactionsFromBFFForOccurrence(statementDateInfo).sortedWith(OccurrenceDateComparator())
    }

    // ─── BFF-based transaction fetching ──────────────────────────────────────────────────────────

    private suspend fun getMostRecentTransactionsFromBFF(): List<StatementTransaction> {
        // A client is fetched from the provider on every call, not cached in a field.
        val client = graphQLClientProvider.getClient()
        // With CacheFirst, Apollo's normalized cache answers when it holds the query, so repeated
        // calls may not reach the network.
        val reply = client.query(
            MostRecentTransactionsQuery(),
            fetchPolicy = FetchPolicy.CacheFirst
        )
        // takeIf yields null when isParagonDown is true, and a null data field also falls through
        // to the elvis, so both cases return an empty list before the chain below is read.
        val data = reply.takeIf { !isParagonDown(it) }?.data as MostRecentTransactionsQuery.Data? ?: return emptyList()
        // This chain uses plain dots, so it relies on account and recentTransactions being
        // non-null in the generated types; only the final list may be null.
        val items: List<MostRecentTransactionsQuery.Transaction>? = data.account
            .recentTransactions
            .transactions
        // A null list maps to an empty result inside toStatementTransactions.
        return toStatementTransactions(items)
    }

    private suspend fun getTransactionsFromBFFForOccurrence(
        statementDateInfo: StatementDateInfo,
    ): List<StatementTransaction> {
        val client = graphQLClientProvider.getClient()
        // The statement id is wrapped in Optional.present, so the variable is always sent, even
        // when the id itself is null.
        val reply = client.query(
            TransactionsForOccurrenceQuery(Optional.present(statementDateInfo.statementId)),
            fetchPolicy = FetchPolicy.CacheFirst
        )
        // Unlike the recent-transactions path, nothing returns early here, so a dropped reply
        // flows on as null data.
        val data = reply.takeIf { !isParagonDown(it) }?.data as TransactionsForOccurrenceQuery.Data?
        val items = data?.account?.statements
        return toOccurrenceStatementTransactions(items)
    }

    // ─── BFF DTO → StatementTransaction mapping ─────────────────────────────────

    private fun toStatementTransactions(
        items: List<MostRecentTransactionsQuery.Transaction>?,
    ): List<StatementTransaction> =
        items?.map { item ->
            StatementTransaction(
                Transaction(
                    toTransactionCategory(item.category),
                    item.description ?: "",
                    item.amount,
                    item.date.toString(),
                    item.postedDate?.toString(),
                    item.reference,
                    item.runningBalance,
                    false,
                    item.foreignAmount,
                    item.enrichedData?.let { ed ->
                        EnrichedData(
                            ed.categoryName,
                            ed.merchant?.let { m ->
                                Merchant(
                                    name = m.name,
                                    logoUrl = m.logoUrl,
                                    url = m.websiteUrl,
                                    address = m.address?.let { a ->
                                        Address(
                                            line1 = a.town,
                                            city = a.city,
                                            countryCode = a.country,
                                            state = a.county,
                                            postalCode = a.postcode,
                                            description = a.labelAddress
                                        )
                                    },
                                    coordinates = m.coordinates?.let { c ->
                                        Coordinates(c.latitude, c.longitude)
                                    }
                                )
                            },
                            ed.receipt?.let { r ->
                                Receipt(r.imageUrl, r.transactionId)
                            }
                        )
                    }
                )
            )
        } ?: emptyList()

    /**
     * Only the first statement is read, so extra statements in the reply are ignored, and a null
     * or empty list gives an empty result. The mapping mirrors toStatementTransactions, except
     * that the eighth Transaction argument is null here rather than false. A null description
     * becomes an empty string, and the address's town and county fill line1 and state.
     */
    private fun toOccurrenceStatementTransactions(
        items: List<TransactionsForOccurrenceQuery.Statement>?,
    ): List<StatementTransaction> =
        items?.firstOrNull()?.transactions?.map { statementTxn ->
            StatementTransaction(
                Transaction(
                    toTransactionCategory(statementTxn.category),
                    statementTxn.description ?: "",
                    statementTxn.amount,
                    statementTxn.date.toString(),
                    statementTxn.postedDate?.toString(),
                    statementTxn.reference,
                    statementTxn.runningBalance,
                    null,
                    statementTxn.foreignAmount,
                    statementTxn.enrichedData?.let { ed ->
                        EnrichedData(
                            ed.categoryName,
                            ed.merchant?.let { m ->
                                Merchant(
                                    name = m.name,
                                    logoUrl = m.logoUrl,
                                    url = m.websiteUrl,
                                    address = m.address?.let { a ->
                                        Address(
                                            line1 = a.town,
                                            city = a.city,
                                            countryCode = a.country,
                                            state = a.county,
                                            postalCode = a.postcode,
                                            description = a.labelAddress
                                        )
                                    },
                                    coordinates = m.coordinates?.let { c ->
                                        Coordinates(c.latitude, c.longitude)
                                    }
                                )
                            },
                            ed.receipt?.let { r ->
                                Receipt(r.imageUrl, r.transactionId)
                            }
                        )
                    }
                )
            )
        } ?: emptyList()

    companion object

    // True when the reply carries errors and none of them is the "Paragon is down" unavailability error.
    fun isParagonDown(reply: GraphQLReply): Boolean = reply.errors.isNotEmpty() &&
        reply.errors.none {
            // Both comparisons ignore case, so code "UNAVAILABLE" with message "paragon is down"
            // matches, none is false, and the method returns false, keeping the data.
            it.code.equals("Unavailable", true) &&
                it.message.equals("Paragon is down", true)
        }

    /**
     * The generated enum is mapped one to one onto the app's own category enum.
     */
    fun toTransactionCategory(category: GqlTransactionCategory?): TransactionCategory {
        return when (category) {
            GqlTransactionCategory.CREDIT -> TransactionCategory.CREDIT
            GqlTransactionCategory.FEE -> TransactionCategory.FEE
            GqlTransactionCategory.MEMO -> TransactionCategory.MEMO
            GqlTransactionCategory.PENDING -> TransactionCategory.PENDING
            GqlTransactionCategory.TRANSACTION -> TransactionCategory.TRANSACTION
            else -> TransactionCategory.UNKNOWN
        }
    }

    class RecentFirstComparator : Comparator<StatementTransaction> {
        /**
         * The arguments are swapped, so a later date sorts first. compareValues treats null as
         * smallest, so transactions with a null date end up last.
         */
        override fun compare(a: StatementTransaction, b: StatementTransaction) = compareValues(b.date, a.date)
    }

    class OccurrenceDateComparator : Comparator<StatementTransaction> {
        /**
         * This comparator is identical to RecentFirstComparator, so changing one does not change
         * the other.
         */
        override fun compare(a: StatementTransaction, b: StatementTransaction) = compareValues(b.date, a.date)
    }
}
