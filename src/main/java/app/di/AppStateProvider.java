/*
 * Assembles the app-wide AppState from fourteen collaborators: repositories, chat, analytics,
 * logging, acquisition state, flag and toggle use cases, account loading, card-type lookup and the
 * call-sign manager. Each argument goes unchanged, in the same order, to
 * AppModule.provideAppState, and the checked result is returned. StateProvider,
 * AppStateActionsProvider and NavigatorProvider all take AppState as input, so this sits beneath
 * them in the graph.
 */
package app.di;

import acquisitionstate.AcquisitionStateProvider;
import analytics.Analytics;
import cardtype.GetAccountCardTypeUseCase;
import chat.ChatProvider;
import app.config2.FeatureFlagRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logging.Logger2;
import uk.co.alviro.creditcard.core.repo.CardAccountRepository;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase;
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase;
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase;

public abstract class AppStateProvider implements Factory<AppState> {
  /**
   * Two distinct AppFlagUseCase types arrive, one imported from shared_usecases and one fully
   * qualified from credit_coach because they share a simple name. deviceRepository is the
   * PreferencesStore and coreRepository the UserAccountRepository.
   */
  public static AppState provideAppState(AppModule instance,
      FeatureFlagRepository featureFlagRepository,
      CardAccountRepository cardAccountRepository,
      PreferencesStore deviceRepository,
      UserAccountRepository coreRepository,
      ChatProvider chatProvider,
      Analytics analyticsHelper,
      Logger2 loggerHelper,
      AcquisitionStateProvider acquisitionStateProvider,
      AppFlagUseCase appFlagUseCase,
      uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase creditCoachFlagUseCase,
      UpdateServerTogglesUseCase updateServerTogglesUseCase,
      LoadAccountListUseCase loadAccountListUseCase,
      GetAccountCardTypeUseCase getAccountCardTypeUseCase,
      CallSignManager callSignManager) {
    // A null AppState throws NullPointerException here instead of reaching its dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideAppState(featureFlagRepository, cardAccountRepository, deviceRepository, coreRepository, chatProvider, analyticsHelper, loggerHelper, acquisitionStateProvider, appFlagUseCase, creditCoachFlagUseCase, updateServerTogglesUseCase, loadAccountListUseCase, getAccountCardTypeUseCase, callSignManager));
  }
}
