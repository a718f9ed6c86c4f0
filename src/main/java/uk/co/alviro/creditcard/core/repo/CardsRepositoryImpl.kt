/*
 * Fetches card data through ConnectionClient2 and maps it with ApiResponseMapper, with both calls
 * going through the base Repository's runAsync. The active-card list is also kept in memory for
 * later calls.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.Analytics
import app.mapper.ApiResponseMapper
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase

/**
 * The account's cards from the mobile API's card-activation routes, as NotificationRepository
 * names its two calls: the card numbers, and the active cards (kept once read unless refreshed).
 */
class CardsRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    @Suppress("UNUSED_PARAMETER") database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), NotificationRepository {

    /**
     * Null until the first successful active-card fetch. Volatile, so a list written in one
     * coroutine's onSuccess is visible to reads on other threads.
     */
    @Volatile
    private var activeCards: ActiveCardListData? = null

    /**
     * Gives runAsync no cache, so every call fetches. The !! turns a null result into a
     * NullPointerException.
     */
    override suspend fun fetchNotificationSettings(): CardNumbersDataList = runAsync(
        getData = { connectionClient.getCardNumbers() },
        onSuccess = { modelMapper.cardNumbers(it) }
    )!!

    /**
     * When optIn is true, getCache returns null, so no kept list is offered. When it is false, it
     * offers the list stored by an earlier success.
     */
    override suspend fun updateMarketingPreference(optIn: Boolean): ActiveCardListData = runAsync(
        getCache = { if (optIn) null else activeCards },
        getData = { connectionClient.getActiveCards() },
        onSuccess = { modelMapper.activeCardList(it).also { cards -> activeCards = cards } }
    )!!
}
