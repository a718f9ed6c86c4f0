/*
 * Builds the BalanceRepository through RepositoryModule.createFeatureRepository; its only network
 * input is BffRestApi, with no ConnectionClient, database or response mapper. Error mapper,
 * analytics, logging and dispatchers are passed positionally, and null throws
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
import uk.co.alviro.bff_rest.BffRestApi;
import uk.co.alviro.creditcard.core.repo.BalanceRepository;

public abstract class RepositoryUserProvider implements Factory<BalanceRepository> {
  public static BalanceRepository provideUserRepository(RepositoryModule instance,
      BffRestApi bffRest,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createFeatureRepository(bffRest, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
