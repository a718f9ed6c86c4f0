/*
 * Each call builds a request object from this repository and hands it to runAsync with a response
 * handler. The fetch calls return what the handler gives, and the update calls discard it. The
 * request types receive the repository itself, whose internal connectionClient and responseMapper
 * are visible to them in this module.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import accounts.model.WelcomeProgressState
import analytics.Analytics
import app.mapper.ApiResponseMapper
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * The welcome portal's progress and status on the mobile API: each call goes through the base
 * repository with its request and response pieces in this package.
 */
class WelcomePortalRepositoryImpl(
    internal val connectionClient: ConnectionClient,
    internal val responseMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers,
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), WidgetRepository {

    /**
     * The !! turns a null from runAsync into a NullPointerException, so callers get either a
     * WelcomeProgressState or a throw.
     */
    override suspend fun fetchWidgetLayout(): WelcomeProgressState =
        runAsync(getData = WidgetsProgressRequest(this), onSuccess = WidgetsProgressMapper(this))!!

    /**
     * The same non-null assertion applies here, for a Boolean.
     */
    override suspend fun fetchWidgets(): Boolean =
        runAsync(getData = WelcomeStatusRequest(this), onSuccess = WelcomeStatusSelector)!!

    /**
     * The update's result is dropped through IgnoreUpdateResponse, so the function returns Unit
     * whatever the response holds.
     */
    override suspend fun saveWidget(widget: SingleWidget) {
        runAsync(getData = WidgetProgressUpdateRequest(this, widget), onSuccess = IgnoreUpdateResponse)
    }

    /**
     * The flag is carried in the request object, and the response is ignored as it is for
     * saveWidget.
     */
    override suspend fun setWidgetVisibility(visible: Boolean) {
        runAsync(getData = WelcomeStatusUpdateRequest(this, visible), onSuccess = IgnoreUpdateResponse)
    }
}
