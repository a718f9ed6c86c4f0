/*
 * Fetches the feature toggles from the BFF client and wraps the reply's data in MobileFeatures,
 * served under BalanceRepository's fetchAccountBalance name.
 */
package uk.co.alviro.creditcard.core.repo

import accounts.model.MobileFeatures
import analytics.Analytics
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration
import uk.co.alviro.creditcard.core.base.Repository

/** The app's feature toggles from the BFF, which the splash and sign-in apply to the remote config. */
class FeatureRepositoryImpl(
    private val bffRestConnectionClientInterface: BffRestApi,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), BalanceRepository {

    /**
     * The cast throws if the reply's data is missing or of another type, and the trailing !!
     * throws NullPointerException if runAsync yields null.
     */
    override suspend fun fetchAccountBalance(): MobileFeatures = runAsync(
        getData = { bffRestConnectionClientInterface.getFeatures() },
        onSuccess = { MobileFeatures(it.data as MobileFeatureConfiguration) }
    )!!
}
