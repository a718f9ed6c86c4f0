/*
 * Builds the SessionRepository through RepositoryModule.createWalletRepository. It takes no
 * ConnectionClient or response mapper and instead receives a GraphQLClientProvider, alongside
 * AppDatabase, RemoteConfig, permissions, the error mapper, analytics, logging and dispatchers. It
 * is the only provider here that takes RemoteConfig. A null result throws NullPointerException.
 */
package app.di;

import analytics.Analytics;
import helpers.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.ApiErrorMapper;
import events.EventLogger;
import uk.co.alviro.graphql.GraphQLClientProvider;
import logging.Logger2;
import permission.PermissionsProvider;
import permission.RemoteConfig;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;

public abstract class RepositoryTransactionsProvider implements Factory<SessionRepository> {
  public static SessionRepository provideTransactionsRepository(RepositoryModule instance,
      AppDatabase appDatabase,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers,
      RemoteConfig remoteConfig,
      PermissionsProvider permissionsProvider,
      GraphQLClientProvider graphQLClient) {
    return Preconditions.checkNotNullFromProvides(instance.createWalletRepository(appDatabase, apiErrorMapper, analyticsHelper, eventLogger, logger, dispatchers, remoteConfig, permissionsProvider, graphQLClient));
  }
}
