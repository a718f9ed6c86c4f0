/*
 * Builds the NotificationRepository through RepositoryModule.createCardsRepository from eight
 * inputs: the connection client, response mapper, AppDatabase, error mapper, analytics, event
 * logger, logger and dispatchers. Its parameter list matches RepositoryAccountProvider's exactly;
 * only the module method and result type differ. Arguments are passed in order, and null throws.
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
import uk.co.alviro.creditcard.core.repo.NotificationRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;

public abstract class RepositoryOfflineProvider implements Factory<NotificationRepository> {
  public static NotificationRepository provideOfflineRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      AppDatabase appDatabase,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createCardsRepository(okHttpClient, apiResponseMapper, appDatabase, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
