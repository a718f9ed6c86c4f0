package uk.co.alviro.creditcard.core.repo

import analytics.Analytics
import app.mapper.ApiResponseMapper
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.Engagements
import uk.co.alviro.creditcard.core.base.Repository

/**
 * The customer's engagements (offers and the engagement kinds) from the mobile API, as
 * CreditLimitRepository names its one call; FetchEngagementUseCase hands them to the screens.
 */
class EngagementRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), CreditLimitRepository {

    override suspend fun fetchCreditLimit(): Engagements = runAsync(
        getData = { connectionClient.getEngagements() },
        onSuccess = { modelMapper.engagements(it) }
    )
}
