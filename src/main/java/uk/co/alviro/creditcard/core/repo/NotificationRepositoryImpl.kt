/*
 * Wraps ConnectionClient2 calls for dismissing a notification, loading banners, and loading the
 * interstitial and banners-interstitial content. Each call goes through the inherited runAsync as
 * a cache lambda, a network call and a success transform. Only the banner read touches
 * AppDatabase: on success it maps the response with ApiResponseMapper and saves the mapped banners
 * before returning them. Later non-forced calls therefore get that stored copy from
 * getCachedBanners. Every other cache lambda here always yields null.
 */
package uk.co.alviro.creditcard.core.repo

import app.mapper.ApiResponseMapper
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import analytics.Analytics
import events.EventLogger
import logging.Logger
import helpers.Dispatchers

class NotificationRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    private val database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    SettingsRepository {
    /**
     * The dismissNotification response is passed back as is, with no mapping and no local storage.
     */
    override suspend fun fetchSettingValue(id: String) =
        runAsync(
            getCache = { null },
            getData = { connectionClient.dismissNotification(id) },
            onSuccess = { it }
        )

    override suspend fun setSmsOptIn(forceUpdate: Boolean) =
        runAsync(
            // A forced update skips the locally cached banners
            getCache = {
                if (forceUpdate) null else database.getCachedBanners()
            },
            getData = { connectionClient.getBanners() },
            onSuccess = { apiResponse ->
                val banners = modelMapper.banners(apiResponse)
                database.saveBanners(banners)
                banners
            }
        )

    override suspend fun fetchPaymentSchedule() =
        runAsync(
            getCache = { null },
            getData = {
                connectionClient.getInterstitial()
            },
            onSuccess = {
                modelMapper.interstitial(it)
            }
        )

    /**
     * This is not an override, unlike the other three methods, so it is called through this
     * concrete type rather than through SettingsRepository.
     */
    suspend fun getBannersInterstitial() =
        runAsync(
            getCache = { null },
            getData = { connectionClient.getBannersInterstitial() },
            onSuccess = { modelMapper.bannersInterstitial(it) }
        )
}
