/*
 * Builds the PaymentRepository through RepositoryModule.createNativePaymentsRepository from nine
 * inputs. Unlike its siblings, it puts PermissionsProvider between analytics and the event logger
 * and passes AppDatabase last.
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
import permission.PermissionsProvider;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;

public abstract class RepositorySessionProvider implements Factory<PaymentRepository> {
  public static PaymentRepository provideSessionRepository(RepositoryModule instance,
      ConnectionClient okHttpClient,
      ApiResponseMapper apiResponseMapper,
      ApiErrorMapper apiErrorMapper,
      Analytics analyticsHelper,
      PermissionsProvider permissionsProvider,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers,
      AppDatabase appDatabase) {
    // The module method must take the arguments in this same order, because each is forwarded
    // positionally; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createNativePaymentsRepository(okHttpClient, apiResponseMapper, apiErrorMapper, analyticsHelper, permissionsProvider, eventLogger, logger, dispatchers, appDatabase));
  }
}
