/*
 * Produces the CardListRepository type. Its parameter list is identical to those of
 * RepositoryAccountProvider and RepositoryOfflineProvider, so the three share one dependency set
 * and differ only in which RepositoryModule method builds the result.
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
import uk.co.alviro.creditcard.core.repo.CardListRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;

public abstract class RepositoryPreferencesProvider implements Factory<CardListRepository> {
  /**
   * Builds the CardListRepository via createElvaRaRepository. Eight dependencies,
   * including appDatabase, are forwarded in declared order; keep both signatures in step. Null
   * results throw NullPointerException.
   */
  public static CardListRepository providePreferencesRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      AppDatabase appDatabase,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    // Exceptions thrown inside the module method propagate unchanged; checkNotNullFromProvides
    // only converts a null return into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createElvaRaRepository(okHttpClient, apiResponseMapper, appDatabase, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
