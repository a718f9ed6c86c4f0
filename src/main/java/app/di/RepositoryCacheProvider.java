/*
 * Builds the CreditLimitRepository through RepositoryModule.createEngagementRepository from the
 * network client, mappers, analytics, logging and dispatchers, without an AppDatabase.
 * ServerTogglesUseCaseProvider builds FetchEngagementUseCase from this repository type, and a null
 * throws.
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
import uk.co.alviro.creditcard.core.repo.CreditLimitRepository;

public abstract class RepositoryCacheProvider implements Factory<CreditLimitRepository> {
  public static CreditLimitRepository provideCacheRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createEngagementRepository(okHttpClient, apiResponseMapper, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
