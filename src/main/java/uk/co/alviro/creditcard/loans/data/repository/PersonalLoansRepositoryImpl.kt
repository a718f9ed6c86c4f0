/*
 * Loads the user's personal loan application through a GraphQL query and turns it into a
 * PersonalLoanData whose url is built on the loans BFF address from build config.
 * getPersonalLoansData runs the query, throws on any GraphQL error, then passes the application to
 * createLoansWebConfig.
 */
package uk.co.alviro.creditcard.loans.data.repository

import accounts.model.PersonalLoanData
import app.config.BuildConfigInfoProvider
import support.ApiErrorMapper
import uk.co.alviro.creditcard.core.MissingParameterException
import analytics.Analytics
import uk.co.alviro.creditcard.core.base.Repository
import helpers.Dispatchers
import events.EventLogger
import logging.Logger2
import uk.co.alviro.creditcard.loans.data.query.PersonalLoanQuery
import uk.co.alviro.creditcard.loans.domain.PersonalLoansRepository
import uk.co.alviro.graphql.GraphQLClientProvider

class PersonalLoansRepositoryImpl(
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger2,
    dispatchers: Dispatchers,
    private val graphQLClientProvider: GraphQLClientProvider,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val personalLoanQuery: PersonalLoanQuery
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    PersonalLoansRepository {

    /**
     * Gives null when the BFF address is empty, which the caller turns into
     * MissingParameterException. Id and token are appended as query parameters, so base B, id 7
     * and token t give B?applicationId=7&token=t. A null id or token is written as the text null
     * in the url but as an empty string in its own field.
     */
    private fun createLoansWebConfig(application: PersonalLoanQuery.Application): PersonalLoanData? {
        val bffConfiguration = buildConfigInfoProvider.getPersonalLoansBffUrl()
        return when {
            bffConfiguration.isEmpty() -> null
            else -> PersonalLoanData(
                url = "$bffConfiguration?applicationId=${application.id}&token=${application.token}",
                id = application.id ?: "",
                token = application.token ?: "",
                applicationIdentifier = application.applicationIdentifier ?: ""
            )
        }
    }

    override suspend fun getPersonalLoansData(): PersonalLoanData {
        val response =
            graphQLClientProvider.getClient().query(personalLoanQuery)
        val successfulResponse = response.takeIf {
            it.errors.isEmpty() && it.data != null
        }

        // Any error throws IllegalStateException with the first error's message, even when data
        // also came back. Because this runs before the data check, errors take precedence over
        // MissingParameterException.
        response.errors.firstOrNull()?.let {
            throw IllegalStateException(it.message)
        }

        // Null data, a null loan or application, or an empty BFF address all end in
        // MissingParameterException.
        return ((successfulResponse?.data as PersonalLoanQuery.Data?)?.personalLoan?.application?.let {
            createLoansWebConfig(it)
        } ?: throw MissingParameterException("No data returned from Personal Loans BFF"))
    }
}
