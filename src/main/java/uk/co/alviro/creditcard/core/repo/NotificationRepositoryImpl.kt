package uk.co.alviro.creditcard.core.repo

import app.mapper.ApiResponseMapper
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import analytics.Analytics
import events.EventLogger
import logging.Logger2
import dispatch.Dispatchers

class NotificationRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    private val database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger2,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    SettingsRepository {
    /**
     * With no cache, every dismissal reaches the server, and the mapper hands back the raw
     * response unchanged.
     */
    override suspend fun dismissNotification(id: String) =
        executeRequest(
            cache = { null },
            call = { connectionClient.dismissNotification(id) },
            mapper = { it }
        )

    /**
     * Mapping stores the fresh banners in the database before returning them, so a later call
     * without forceUpdate can be served from that stored copy.
     */
    override suspend fun getBanners(forceUpdate: Boolean) =
        executeRequest(
            // A forced update skips the locally cached banners
            cache = {
                if (forceUpdate) null else database.getCachedBanners()
            },
            call = { connectionClient.getBanners() },
            mapper = { apiResponse ->
                val banners = modelMapper.banners(apiResponse)
                database.saveBanners(banners)
                return@executeRequest banners
            }
        )

    override suspend fun getInterstitial() =
        executeRequest(
            cache = { null },
            call = {
                connectionClient.getInterstitial()
            },
            mapper = {
                modelMapper.interstitial(it)
            }
        )

    /**
     * This call is never served from a cache; each call fetches and maps the banners and
     * interstitial together.
     */
    suspend fun getBannersInterstitial() =
        executeRequest(
            cache = { null },
            call = { connectionClient.getBannersInterstitial() },
            mapper = { modelMapper.bannersInterstitial(it) }
        )
}
