/*
 * Builds the PreferencesStore through RepositoryModule.createAcquisitionRepository from the
 * database, the base and acquisition connection clients, BffRestApi, the error mapper, analytics,
 * logging and dispatchers; no ApiResponseMapper is involved. AppStateProvider,
 * SharedUseCaseProvider and SharedUseCaseSecondProvider all take this PreferencesStore, so they
 * wait on it. A null throws NullPointerException.
 */
package app.di;

import analytics.Analytics;
import helpers.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.ApiErrorMapper;
import events.EventLogger;
import logging.Logger2;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.bff_rest.BffRestApi;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;

public abstract class RepositoryDataProvider implements Factory<PreferencesStore> {
  public static PreferencesStore provideDataRepository(RepositoryModule instance,
      AppDatabase appDatabase,
      ConnectionClient okHttpClient,
      AcquisitionConnectionClient acquisitionOkHttpClient,
      BffRestApi bffRest,
      ApiErrorMapper errorMapper,
      Analytics analyticsHelper,
      EventLogger eventLogger,
      Logger2 logger,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createAcquisitionRepository(appDatabase, okHttpClient, acquisitionOkHttpClient, bffRest, errorMapper, analyticsHelper, eventLogger, logger, dispatchers));
  }
}
