package testing

import analytics.Analytics
import android.content.Context
import app.mapper.ApiResponseMapper
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import logging.Logger
import permission.EntitlementStore
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager

/**
 * The app's account repository over its connection client to the server stand-in at [url], as the
 * graph builds them; by default over the app's own database on [storage].
 */
fun standInAccounts(
    context: Context,
    url: String,
    storage: SecureStorageManager = SecureStorageManager(context, fake()),
    database: AppDatabase = DatabaseImp(AppPreferences(context), ExternalStorage(context), storage),
    analytics: Analytics = fake(),
    eventLogger: EventLogger = EventLogger(storage, fake()),
) = AccountRepositoryImpl(
    ConnectionClient(context, TokenContainer(), url, "1.0", 1, "Opus", null, TokenRepository(context, false)),
    ApiResponseMapper(), database, EntitlementStore(), ApiErrorMapper(EventBus), analytics, eventLogger, Logger(), DispatchersImpl()
)
