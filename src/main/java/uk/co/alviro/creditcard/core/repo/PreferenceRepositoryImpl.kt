/*
 * Reads and updates the statement delivery preference through ConnectionClient2. Both calls use
 * the inherited runAsync without a getCache argument, so they rely on its default. The read turns
 * the response into a model with modelMapper.
 */
package uk.co.alviro.creditcard.core.repo

import app.mapper.ApiResponseMapper
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.base.Repository
import analytics.Analytics
import events.EventLogger
import logging.Logger
import helpers.Dispatchers

/**
 * modelMapper is a public val, unlike connectionClient, so code holding this instance can reach
 * the mapper.
 */
class PreferenceRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    val modelMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers),
    StatementDeliveryRepository {

    /**
     * No cache lambda is passed here, so the default declared by runAsync applies to this
     * preference read.
     */
    override suspend fun fetchStatementSettings() = runAsync(
        getData = { connectionClient.getStatementDeliveryPref() },
        onSuccess = { response -> modelMapper.eStatementsDeliveryPreference(response) }
    )

    /**
     * Only the request's deliveryPreference is sent to the server, and onSuccess returns the
     * server response unmapped.
     */
    override suspend fun updateStatementsDelivery(option: UpdateStatementsDeliveryRequest) =
        runAsync(
            getData = { connectionClient.updateStatementDeliveryPref(option.deliveryPreference) },
            onSuccess = { it }
        )
}
