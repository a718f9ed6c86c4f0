/*
 * Loads the plan list and plan summary, and cancels a plan, through the connection client. Each
 * call goes through the base Repository's runAsync, which is given the request and a mapper that
 * casts the response data to the type returned.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.data.repository

import analytics.Analytics
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import model.InstalmentPlan
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.InstalmentPlanSummary
import uk.co.alviro.creditcard.core.base.Repository

/**
 * The customer's instalment plans over the mobile API's instalmentplans routes. The API reads the
 * customer from the session, so the customer id is not sent.
 */
class InstalmentPlanRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), InstalmentPlansRepository {

    /**
     * customerId is not sent, so any value, null included, fetches the same list; the cast checks
     * only that data is a List, and null data makes it throw.
     */
    override suspend fun fetchPlans(customerId: String?): List<InstalmentPlan> = runAsync(
        getData = { connectionClient.getInstalmentPlans() },
        onSuccess = { @Suppress("UNCHECKED_CAST") (it.data as List<InstalmentPlan>) }
    )

    override suspend fun fetchPlanSummary(): InstalmentPlanSummary = runAsync(
        getData = { connectionClient.getInstalmentPlanSummary() },
        onSuccess = { it.data as InstalmentPlanSummary }
    )

    /**
     * Sends planId unchanged and returns the plan the response carries; data of any other type
     * makes the cast throw.
     */
    override suspend fun cancelPlan(planId: String): InstalmentPlan = runAsync(
        getData = { connectionClient.cancelInstalmentPlan(planId) },
        onSuccess = { it.data as InstalmentPlan }
    )
}
