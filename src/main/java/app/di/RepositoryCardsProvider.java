/*
 * Builds StatementDeliveryRepository through RepositoryModule.createPreferenceRepository from
 * seven inputs and no AppDatabase: the connection client, both mappers, analytics, event logger,
 * logger and dispatchers. They are forwarded positionally, so both signatures must keep this
 * order; null throws NullPointerException.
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
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository;

public abstract class RepositoryCardsProvider implements Factory<StatementDeliveryRepository> {
  public static StatementDeliveryRepository provideCardsRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createPreferenceRepository(okHttpClient, apiResponseMapper, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
