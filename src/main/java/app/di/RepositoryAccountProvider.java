/*
 * Builds a SettingsRepository through RepositoryModule.createNotificationRepository from the base
 * ConnectionClient, the response and error mappers, AppDatabase, analytics, event logger, logger
 * and dispatchers. Each argument is passed unchanged and positionally, so the module method's
 * parameter list must stay aligned with this one. A null result throws NullPointerException.
 */
package app.di;

import analytics.Analytics;
import helpers.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.ApiErrorMapper;
import events.EventLogger;
import logging.Logger2;
import app.mapper.ApiResponseMapper;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;

public abstract class RepositoryAccountProvider implements Factory<SettingsRepository> {
  public static SettingsRepository provideAccountRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      AppDatabase appDatabase,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createNotificationRepository(okHttpClient, apiResponseMapper, appDatabase, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
