/*
 * Builds the CardAccountRepository through RepositoryModule.createAuthRepository; with thirteen
 * inputs it is the widest repository provider here. The inputs are both connection clients,
 * BffRestApi, the mappers, the database, analytics, logging, dispatchers, permissions, a
 * GraphQLClientProvider and a BrandConfig.
 */
package app.di;

import analytics.Analytics;
import brand.BrandConfig;
import helpers.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.ApiErrorMapper;
import events.EventLogger;
import uk.co.alviro.graphql.GraphQLClientProvider;
import logging.Logger2;
import app.mapper.ApiResponseMapper;
import permission.PermissionsProvider;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.bff_rest.BffRestApi;
import uk.co.alviro.creditcard.core.repo.CardAccountRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

public abstract class RepositoryLocalProvider implements Factory<CardAccountRepository> {
  /**
   * This BrandConfig is brand.BrandConfig, not the app.config2 type the network clients use. The
   * GraphQLClientProvider type is the one GraphqlAuthProvider builds from the
   * GlobalFailureHandler. AppStateProvider takes the result as cardAccountRepository.
   */
  public static CardAccountRepository provideLocalRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      AcquisitionConnectionClient acquisitionOkHttpClient,
      BffRestApi bffRest,
      ApiResponseMapper apiResponseMapper,
      AppDatabase appDatabase,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers,
      PermissionsProvider permissionsProvider,
      GraphQLClientProvider graphQLClient,
      BrandConfig brandConfig) {
    // All thirteen arguments are forwarded positionally, and a null repository throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAuthRepository(okHttpClient, acquisitionOkHttpClient, bffRest, apiResponseMapper, appDatabase, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers, permissionsProvider, graphQLClient, brandConfig));
  }
}
