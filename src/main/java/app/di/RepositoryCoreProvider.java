/*
 * Builds the UserAccountRepository through RepositoryModule.createAccountRepository. Besides the
 * client, mappers, database, analytics, logging and dispatchers, it is the only provider here that
 * takes an EntitlementStore. AppStateProvider receives this repository as coreRepository, so it
 * must resolve before AppState; null throws.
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
import permission.EntitlementStore;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;

public abstract class RepositoryCoreProvider implements Factory<UserAccountRepository> {
  public static UserAccountRepository provideCoreRepository(
      RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      AppDatabase appDatabase,
      EntitlementStore entitlementStore,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountRepository(okHttpClient, apiResponseMapper, appDatabase, entitlementStore, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
