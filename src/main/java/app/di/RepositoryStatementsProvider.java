/*
 * Builds the WidgetRepository through RepositoryModule.createWelcomePortalRepository from seven
 * inputs without a database, the same parameter set RepositoryCacheProvider and
 * RepositoryCardsProvider use. Arguments are passed positionally, and a null result throws
 * NullPointerException.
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
import uk.co.alviro.creditcard.core.repo.WidgetRepository;

public abstract class RepositoryStatementsProvider implements Factory<WidgetRepository> {
  public static WidgetRepository provideStatementsRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createWelcomePortalRepository(okHttpClient, apiResponseMapper, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
