/*
 * Fetches the rewards summary through a GraphQL client and maps it to a RewardsDetails value.
 * getRewardsDetails runs the query and reads points and pending points from the response's
 * summary. It throws when the response has no data. The base Repository receives the error mapper,
 * analytics, loggers and dispatchers.
 */
package uk.co.alviro.creditcard.rewards.data.repository

import analytics.Analytics
import events.EventLogger
import logging.Logger
import helpers.Dispatchers
import domain.RewardsDetails
import queries.RewardsQuery
import support.ApiErrorMapper
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.graphql.GraphQLClientProvider

internal class RewardsRepositoryImpl(exceptionManager: ApiErrorMapper,
                                     newDayAnalytics: Analytics,
                                     eventLogger: EventLogger,
                                     logger: Logger,
                                     dispatchers: Dispatchers,
                                     private val graphQLClientProvider: GraphQLClientProvider,
                                     private val rewardsQuery: RewardsQuery) :
    Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers), RewardsRepository {

    override suspend fun getRewardsDetails() = (graphQLClientProvider.getClient().query(rewardsQuery)).run {
        if(this.hasData) {
            // The cast is to a nullable type, so null data gives null here and then empty details.
            // Data of any other type would still throw ClassCastException.
            val results = this.data as RewardsQuery.Data?
            // Missing summary falls back to empty details
            results?.summary?.let {
                RewardsDetails(it.points, it.pendingPoints)
            } ?: RewardsDetails()
        } else {
            // A query that returns no data reaches the caller as a GraphQLException that wraps the
            // response's throwable.
            throw GraphQLException(this.throwable)
        }
    }
}
