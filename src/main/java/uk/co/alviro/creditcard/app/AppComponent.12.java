package uk.co.alviro.creditcard.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase;
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.mycard.usecases.ActivateCardsUseCase;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

/**
 * Holds the nested implementations for each scope. Every nested implementation keeps a reference
 * to the singleton component, and bindings that live in the singleton scope are reached through
 * it.
 */
public abstract class AppComponent {

    /**
     * Creates injectors for PersonalLoanActivity. It keeps the singleton component so that every
     * injector it creates sees the same application-wide bindings.
     */
    private static final class PersonalLoanActivitySubcomponentFactory implements dagger.android.AndroidInjector.Factory {
        private final SingletonCImpl singletonCImpl;

        private PersonalLoanActivitySubcomponentFactory(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // A null instance passes the cast and is rejected by checkNotNull in createInjector
            // with a NullPointerException. Any other activity type fails the cast with a
            // ClassCastException.
            return createInjector((PersonalLoanActivity) instance);
        }

        /**
         * Each call builds a new subcomponent tied to that one activity. Only the singleton
         * component is shared between them.
         */
        public injection.PersonalLoanActivitySubcomponent createInjector(PersonalLoanActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new PersonalLoanActivitySubcomponentImpl(singletonCImpl, activity);
        }
    }

    /**
     * Same contract as the personal-loan factory, but for AccountInterstitialActivity: a wrong
     * type throws ClassCastException and null throws NullPointerException.
     */
    private static final class AccountInterstitialActivitySubcomponentFactory implements dagger.android.AndroidInjector.Factory {
        private final SingletonCImpl singletonCImpl;

        private AccountInterstitialActivitySubcomponentFactory(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return createInjector((AccountInterstitialActivity) instance);
        }

        public injection.AccountInterstitialActivitySubcomponent createInjector(AccountInterstitialActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(singletonCImpl, activity);
        }
    }

    /**
     * Same contract as the other factories. It accepts the loans BaseActivity and subclasses of
     * it, since the cast succeeds for any subtype.
     */
    private static final class BaseActivitySubcomponentFactory implements dagger.android.AndroidInjector.Factory {
        private final SingletonCImpl singletonCImpl;

        private BaseActivitySubcomponentFactory(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return createInjector((uk.co.alviro.creditcard.loans.BaseActivity) instance);
        }

        public injection.BaseActivitySubcomponent createInjector(uk.co.alviro.creditcard.loans.BaseActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new BaseActivitySubcomponentImpl(singletonCImpl, activity);
        }
    }

    /**
     * One builder per activity component. activity() must be called before build(). The singleton
     * and activity-retained components are fixed when the builder is created.
     */
    private static final class ActivityCBuilder implements componentbuilders.ActivityComponentBuilder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected here with a NullPointerException, so the failure happens
            // at the call that supplied it rather than later in build(). Returns this so that
            // calls can be chained.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // Throws IllegalStateException naming Activity if activity() was never called. The
            // builder is not reset, so calling build() again creates another ActivityCImpl for the
            // same activity.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Component for a single view-model scope. It holds one provider per view-model binding plus
     * one scoped dependency, and shares the singleton and activity-retained components with every
     * provider it creates.
     */
    private static final class ViewModelCImpl extends AppViewModelComponent {
        private dagger.internal.Provider viewModelProvider23;
        private dagger.internal.Provider viewModelProvider24;
        private dagger.internal.Provider viewModelProvider25;
        private dagger.internal.Provider viewModelProvider26;
        private dagger.internal.Provider viewModelProvider27;
        private dagger.internal.Provider viewModelProvider28;
        private dagger.internal.Provider viewModelProvider29;
        private dagger.internal.Provider viewModelProvider30;
        private dagger.internal.Provider viewModelProvider31;
        private dagger.internal.Provider viewModelProvider32;
        private dagger.internal.Provider viewModelProvider33;
        private dagger.internal.Provider viewModelProvider34;
        private dagger.internal.Provider viewModelProvider35;
        private dagger.internal.Provider viewModelProvider36;
        private dagger.internal.Provider viewModelProvider37;
        private dagger.internal.Provider viewModelProvider38;
        private dagger.internal.Provider viewModelProvider39;
        private dagger.internal.Provider viewModelProvider40;
        private dagger.internal.Provider viewModelProvider41;
        private dagger.internal.Provider viewModelProvider42;
        private dagger.internal.Provider viewModelProvider43;
        private dagger.internal.Provider viewModelProvider44;
        private dagger.internal.Provider viewModelProvider45;
        private dagger.internal.Provider viewModelProvider46;
        private dagger.internal.Provider viewModelProvider47;
        private dagger.internal.Provider viewModelProvider48;
        private dagger.internal.Provider viewModelProvider49;
        private dagger.internal.Provider viewModelProvider50;
        private dagger.internal.Provider viewModelProvider51;
        private dagger.internal.Provider scopedDependencyProvider;
        private dagger.internal.Provider viewModelProvider52;
        private dagger.internal.Provider viewModelProvider0;
        private dagger.internal.Provider viewModelProvider53;
        private dagger.internal.Provider viewModelProvider2;
        private dagger.internal.Provider viewModelProvider54;
        private dagger.internal.Provider viewModelProvider3;
        private dagger.internal.Provider viewModelProvider55;
        private dagger.internal.Provider viewModelProvider4;
        private dagger.internal.Provider viewModelProvider56;
        private dagger.internal.Provider viewModelProvider5;
        private dagger.internal.Provider viewModelProvider57;
        private dagger.internal.Provider viewModelProvider6;
        private dagger.internal.Provider viewModelProvider58;
        private dagger.internal.Provider viewModelProvider7;
        private dagger.internal.Provider viewModelProvider59;
        private dagger.internal.Provider viewModelProvider8;
        private dagger.internal.Provider viewModelProvider60;
        private dagger.internal.Provider viewModelProvider9;
        private dagger.internal.Provider viewModelProvider61;
        private dagger.internal.Provider viewModelProvider10;
        private dagger.internal.Provider viewModelProvider62;
        private dagger.internal.Provider viewModelProvider11;
        private dagger.internal.Provider viewModelProvider63;
        private dagger.internal.Provider viewModelProvider12;
        private dagger.internal.Provider viewModelProvider64;
        private dagger.internal.Provider viewModelProvider13;
        private dagger.internal.Provider viewModelProvider65;
        private dagger.internal.Provider viewModelProvider14;
        private dagger.internal.Provider viewModelProvider66;
        private dagger.internal.Provider viewModelProvider15;
        private dagger.internal.Provider viewModelProvider67;
        private dagger.internal.Provider viewModelProvider16;
        private dagger.internal.Provider viewModelProvider68;
        private dagger.internal.Provider viewModelProvider17;
        private dagger.internal.Provider viewModelProvider69;
        private dagger.internal.Provider viewModelProvider18;
        private dagger.internal.Provider viewModelProvider70;
        private dagger.internal.Provider viewModelProvider19;
        private dagger.internal.Provider viewModelProvider20;
        private dagger.internal.Provider viewModelProvider21;
        private dagger.internal.Provider viewModelProvider22;
        /**
         * This is assigned during field initialisation, so it is already non-null when initialize
         * passes it to every SwitchingProvider. That lets each provider call back into this
         * component's private use-case builders.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Must run once, before getViewModelMap is called or any provider is handed out, because
         * every provider field starts out null until it is assigned here. Each field is paired
         * with the id of the same number, and getViewModelMap pairs viewModelKeyN with
         * viewModelProviderN. Changing an id here without changing the map would make a key
         * resolve to a different binding.
         */
        private void initialize(androidx.lifecycle.SavedStateHandle savedStateHandle,
                viewmodellifecycle.ViewModelLifecycle viewModelLifecycle) {
            // Binding 1 is scoped to this component; the others are created on each request.
            scopedDependencyProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
            // Unlike id 1, these providers are not wrapped in DoubleCheck, so each get() can
            // resolve a new instance.
            viewModelProvider0 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            viewModelProvider2 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            viewModelProvider3 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            viewModelProvider4 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            viewModelProvider5 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            viewModelProvider6 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            viewModelProvider7 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            viewModelProvider8 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            viewModelProvider9 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            viewModelProvider10 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            viewModelProvider11 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            viewModelProvider12 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            viewModelProvider13 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            viewModelProvider14 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            viewModelProvider15 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            viewModelProvider16 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            viewModelProvider17 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            viewModelProvider18 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            viewModelProvider19 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            viewModelProvider20 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            viewModelProvider21 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            viewModelProvider22 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            viewModelProvider23 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            viewModelProvider24 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            viewModelProvider25 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            viewModelProvider26 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            viewModelProvider27 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            viewModelProvider28 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            viewModelProvider29 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            viewModelProvider30 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            viewModelProvider31 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            viewModelProvider32 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            viewModelProvider33 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            viewModelProvider34 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            viewModelProvider35 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            viewModelProvider36 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            viewModelProvider37 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            viewModelProvider38 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            viewModelProvider39 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            viewModelProvider40 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            viewModelProvider41 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            viewModelProvider42 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            viewModelProvider43 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            viewModelProvider44 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            viewModelProvider45 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            viewModelProvider46 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            viewModelProvider47 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            viewModelProvider48 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            viewModelProvider49 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
            viewModelProvider50 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            viewModelProvider51 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            viewModelProvider52 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            viewModelProvider53 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            viewModelProvider54 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
            viewModelProvider55 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
            viewModelProvider56 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
            viewModelProvider57 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
            viewModelProvider58 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
            viewModelProvider59 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
            viewModelProvider60 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
            viewModelProvider61 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
            viewModelProvider62 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
            viewModelProvider63 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
            viewModelProvider64 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
            viewModelProvider65 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
            viewModelProvider66 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
            viewModelProvider67 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
            viewModelProvider68 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
            viewModelProvider69 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
            viewModelProvider70 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
        }

        /**
         * The static access methods take the component as an argument so that SwitchingProvider
         * can reach its private use-case builders.
         */
        static uk.co.alviro.creditcard.mycard.usecases.GetCardDetailsUseCase accessGetCardDetailsUseCase(ViewModelCImpl component) {
            return component.getCardDetailsUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase accessCreditCoachEligibilityUseCase(ViewModelCImpl component) {
            return component.creditCoachEligibilityUseCase();
        }

        /**
         * Each call constructs a new use case. Only the repository comes from the singleton
         * component. The cast is needed because Provider is used as a raw type, so get() returns
         * Object.
         */
        private torrotra.GetTorroTraUseCase getTorroTraUseCase() {
            return new torrotra.GetTorroTraUseCase((uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository) SingletonCImpl.torroTraRepositoryProvider(singletonCImpl).get());
        }

        static GetAccountSummaryUseCase accessGetAccountSummaryUseCase(ViewModelCImpl component) {
            return component.getAccountSummaryUseCase();
        }

        static UpdateWelcomeStatusUseCase accessUpdateWelcomeStatusUseCase(ViewModelCImpl component) {
            return component.updateWelcomeStatusUseCase();
        }

        /**
         * The get, save and clear settings use cases all take their repository from the same
         * singleton provider, so they act on one repository whenever that provider is scoped.
         */
        private settings.GetSettingsUseCase getSettingsUseCase() {
            return new settings.GetSettingsUseCase((uk.co.alviro.creditcard.core.repo.SettingsRepository) SingletonCImpl.settingsRepositoryProvider(singletonCImpl).get());
        }

        static uk.co.alviro.creditcard.feature_statements.usecases.GetStatementsUseCase accessGetStatementsUseCase(ViewModelCImpl component) {
            return component.getStatementsUseCase();
        }

        static offers.OfferStatusUseCase accessOfferStatusUseCase(ViewModelCImpl component) {
            return component.offerStatusUseCase();
        }

        /**
         * Like getSettingsUseCase, this creates a new use case on every call, wrapped around the
         * repository from the settings provider.
         */
        private settings.SaveSettingsUseCase saveSettingsUseCase() {
            return new settings.SaveSettingsUseCase((uk.co.alviro.creditcard.core.repo.SettingsRepository) SingletonCImpl.settingsRepositoryProvider(singletonCImpl).get());
        }

        static uk.co.alviro.creditcard.shared_usecases.AccountDataUseCase accessAccountDataUseCase(ViewModelCImpl component) {
            return component.accountDataUseCase();
        }

        static cardcontrols.CardControlsUseCase accessCardControlsUseCase(ViewModelCImpl component) {
            return component.cardControlsUseCase();
        }

        private uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase getInboxMessagesUseCase() {
            return new uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase((uk.co.alviro.creditcard.core.repo.InboxRepository) SingletonCImpl.inboxRepositoryProvider(singletonCImpl)
                    .get());
        }

        static uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase accessGetWelcomeStatusUseCase(ViewModelCImpl component) {
            return component.getWelcomeStatusUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.AuthenticationStateUseCase accessAuthenticationStateUseCase(ViewModelCImpl component) {
            return component.authenticationStateUseCase();
        }

        /**
         * Reads six dependencies from the singleton component on every call. The use case itself
         * is new each time, so it holds no state between calls.
         */
        private NextScreenFromSplashUseCase nextScreenFromSplashUseCase() {
            return new NextScreenFromSplashUseCase((appconfig.AppConfigRepository) SingletonCImpl.appConfigRepositoryProvider(singletonCImpl).get(),
                    (security.DeviceSecurityChecker) SingletonCImpl.deviceSecurityCheckerProvider(singletonCImpl).get(),
                    (security.SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get(),
                    (NotificationManagerProvider) SingletonCImpl.notificationManagerProviderProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.repo.AuthenticationRepository) SingletonCImpl.authenticationRepositoryProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.repo.UserRepository) SingletonCImpl.userRepositoryProvider(singletonCImpl).get());
        }

        static uk.co.alviro.creditcard.mycard.usecases.GetCardStatusUseCase accessGetCardStatusUseCase(ViewModelCImpl component) {
            return component.getCardStatusUseCase();
        }

        private offers.OffersUseCase offersUseCase() {
            // The repository comes from a direct method on the singleton component rather than
            // from a provider, so no cast is needed.
            return new offers.OffersUseCase(SingletonCImpl.offersRepository(singletonCImpl));
        }

        private settings.ClearSettingsUseCase clearSettingsUseCase() {
            return new settings.ClearSettingsUseCase((uk.co.alviro.creditcard.core.repo.SettingsRepository) SingletonCImpl.settingsRepositoryProvider(singletonCImpl).get());
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.GetCreditScoreUseCase accessGetCreditScoreUseCase(ViewModelCImpl component) {
            return component.getCreditScoreUseCase();
        }

        /**
         * Creates a new use case on every call. The card repository comes from the singleton
         * component's provider.
         */
        private ActivateCardsUseCase activateCardsUseCase() {
            return new ActivateCardsUseCase((uk.co.alviro.creditcard.mycard.repository.MyCardRepository) SingletonCImpl.myCardRepositoryProvider(singletonCImpl).get());
        }

        /**
         * The OTP verify and request use cases and the passcode step-up use case all read
         * AuthenticationRepository from the same singleton provider.
         */
        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.VerifyOTPUseCase verifyOTPUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.VerifyOTPUseCase((uk.co.alviro.creditcard.core.repo.AuthenticationRepository) SingletonCImpl.authenticationRepositoryProvider(singletonCImpl)
                    .get());
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.GetCreditReportUseCase accessGetCreditReportUseCase(ViewModelCImpl component) {
            return component.getCreditReportUseCase();
        }

        private AnswerPasscodeChallengeStepUpUseCase answerPasscodeChallengeStepUpUseCase() {
            return new AnswerPasscodeChallengeStepUpUseCase((uk.co.alviro.creditcard.core.repo.AuthenticationRepository) SingletonCImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEnrolmentUseCase creditCoachEnrolmentUseCase() {
            // Like offersUseCase, this takes its repository from a direct method rather than a
            // provider.
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEnrolmentUseCase(SingletonCImpl.creditCoachRepository(singletonCImpl));
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.GetCreditInsightsUseCase accessGetCreditInsightsUseCase(ViewModelCImpl component) {
            return component.getCreditInsightsUseCase();
        }

        /**
         * Needs two dependencies: the interest repository and a details use case. The details use
         * case is also built anew on each call, so each interest use case gets its own instance.
         */
        private CalculateInterestUseCase calculateInterestUseCase() {
            return new CalculateInterestUseCase((interest.InterestRepository) SingletonCImpl.interestRepositoryProvider(singletonCImpl).get(), getInterestDetailsUseCase());
        }

        private RequestOTPUseCase requestOTPUseCase() {
            return new RequestOTPUseCase((uk.co.alviro.creditcard.core.repo.AuthenticationRepository) SingletonCImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        /**
         * A new map wrapper is built on every call, but no provider is invoked while building it.
         * No view model exists until something calls get() on the provider it looked up. Keys are
         * strings, which LazyClassKeyMap matches against lookups by Class.
         */
        @Override
        public Map getViewModelMap() {
            // Guava's builder rejects null values and duplicate keys, so initialize must already
            // have filled every provider field and each viewModelKey must be distinct, or build()
            // throws. The expected size of 70 counts id 0 plus ids 2 through 70 (1 + 69 = 70). Id
            // 1 is the scoped dependency, which is not a view model and has no entry here.
            return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, dagger.internal.Provider>builderWithExpectedSize(70)
                    .put(LazyClassKeyProvider.viewModelKey0, viewModelProvider0)
                    .put(LazyClassKeyProvider.viewModelKey2, viewModelProvider2)
                    .put(LazyClassKeyProvider.viewModelKey3, viewModelProvider3)
                    .put(LazyClassKeyProvider.viewModelKey4, viewModelProvider4)
                    .put(LazyClassKeyProvider.viewModelKey5, viewModelProvider5)
                    .put(LazyClassKeyProvider.viewModelKey6, viewModelProvider6)
                    .put(LazyClassKeyProvider.viewModelKey7, viewModelProvider7)
                    .put(LazyClassKeyProvider.viewModelKey8, viewModelProvider8)
                    .put(LazyClassKeyProvider.viewModelKey9, viewModelProvider9)
                    .put(LazyClassKeyProvider.viewModelKey10, viewModelProvider10)
                    .put(LazyClassKeyProvider.viewModelKey11, viewModelProvider11)
                    .put(LazyClassKeyProvider.viewModelKey12, viewModelProvider12)
                    .put(LazyClassKeyProvider.viewModelKey13, viewModelProvider13)
                    .put(LazyClassKeyProvider.viewModelKey14, viewModelProvider14)
                    .put(LazyClassKeyProvider.viewModelKey15, viewModelProvider15)
                    .put(LazyClassKeyProvider.viewModelKey16, viewModelProvider16)
                    .put(LazyClassKeyProvider.viewModelKey17, viewModelProvider17)
                    .put(LazyClassKeyProvider.viewModelKey18, viewModelProvider18)
                    .put(LazyClassKeyProvider.viewModelKey19, viewModelProvider19)
                    .put(LazyClassKeyProvider.viewModelKey20, viewModelProvider20)
                    .put(LazyClassKeyProvider.viewModelKey21, viewModelProvider21)
                    .put(LazyClassKeyProvider.viewModelKey22, viewModelProvider22)
                    .put(LazyClassKeyProvider.viewModelKey23, viewModelProvider23)
                    .put(LazyClassKeyProvider.viewModelKey24, viewModelProvider24)
                    .put(LazyClassKeyProvider.viewModelKey25, viewModelProvider25)
                    .put(LazyClassKeyProvider.viewModelKey26, viewModelProvider26)
                    .put(LazyClassKeyProvider.viewModelKey27, viewModelProvider27)
                    .put(LazyClassKeyProvider.viewModelKey28, viewModelProvider28)
                    .put(LazyClassKeyProvider.viewModelKey29, viewModelProvider29)
                    .put(LazyClassKeyProvider.viewModelKey30, viewModelProvider30)
                    .put(LazyClassKeyProvider.viewModelKey31, viewModelProvider31)
                    .put(LazyClassKeyProvider.viewModelKey32, viewModelProvider32)
                    .put(LazyClassKeyProvider.viewModelKey33, viewModelProvider33)
                    .put(LazyClassKeyProvider.viewModelKey34, viewModelProvider34)
                    .put(LazyClassKeyProvider.viewModelKey35, viewModelProvider35)
                    .put(LazyClassKeyProvider.viewModelKey36, viewModelProvider36)
                    .put(LazyClassKeyProvider.viewModelKey37, viewModelProvider37)
                    .put(LazyClassKeyProvider.viewModelKey38, viewModelProvider38)
                    .put(LazyClassKeyProvider.viewModelKey39, viewModelProvider39)
                    .put(LazyClassKeyProvider.viewModelKey40, viewModelProvider40)
                    .put(LazyClassKeyProvider.viewModelKey41, viewModelProvider41)
                    .put(LazyClassKeyProvider.viewModelKey42, viewModelProvider42)
                    .put(LazyClassKeyProvider.viewModelKey43, viewModelProvider43)
                    .put(LazyClassKeyProvider.viewModelKey44, viewModelProvider44)
                    .put(LazyClassKeyProvider.viewModelKey45, viewModelProvider45)
                    .put(LazyClassKeyProvider.viewModelKey46, viewModelProvider46)
                    .put(LazyClassKeyProvider.viewModelKey47, viewModelProvider47)
                    .put(LazyClassKeyProvider.viewModelKey48, viewModelProvider48)
                    .put(LazyClassKeyProvider.viewModelKey49, viewModelProvider49)
                    .put(LazyClassKeyProvider.viewModelKey50, viewModelProvider50)
                    .put(LazyClassKeyProvider.viewModelKey51, viewModelProvider51)
                    .put(LazyClassKeyProvider.viewModelKey52, viewModelProvider52)
                    .put(LazyClassKeyProvider.viewModelKey53, viewModelProvider53)
                    .put(LazyClassKeyProvider.viewModelKey54, viewModelProvider54)
                    .put(LazyClassKeyProvider.viewModelKey55, viewModelProvider55)
                    .put(LazyClassKeyProvider.viewModelKey56, viewModelProvider56)
                    .put(LazyClassKeyProvider.viewModelKey57, viewModelProvider57)
                    .put(LazyClassKeyProvider.viewModelKey58, viewModelProvider58)
                    .put(LazyClassKeyProvider.viewModelKey59, viewModelProvider59)
                    .put(LazyClassKeyProvider.viewModelKey60, viewModelProvider60)
                    .put(LazyClassKeyProvider.viewModelKey61, viewModelProvider61)
                    .put(LazyClassKeyProvider.viewModelKey62, viewModelProvider62)
                    .put(LazyClassKeyProvider.viewModelKey63, viewModelProvider63)
                    .put(LazyClassKeyProvider.viewModelKey64, viewModelProvider64)
                    .put(LazyClassKeyProvider.viewModelKey65, viewModelProvider65)
                    .put(LazyClassKeyProvider.viewModelKey66, viewModelProvider66)
                    .put(LazyClassKeyProvider.viewModelKey67, viewModelProvider67)
                    .put(LazyClassKeyProvider.viewModelKey68, viewModelProvider68)
                    .put(LazyClassKeyProvider.viewModelKey69, viewModelProvider69)
                    .put(LazyClassKeyProvider.viewModelKey70, viewModelProvider70).build());
        }

        @Override
        public Map getAssistedViewModelMap() {
            // Always empty, so every lookup in this map finds nothing. Any view model that needs
            // assisted arguments would have to be added here as well.
            return ImmutableMap.of();
        }

        // Resolves the binding identified by id when get() is called.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            /**
             * Chooses which binding get() resolves. The same id always resolves the same binding.
             * Id 1 is the one wrapped in DoubleCheck, so only that binding is cached per
             * component.
             */
            private final int id;

            /**
             * Only stores references and does no work. This makes it cheap for initialize to
             * create all 71 providers up front, because nothing is resolved until get() is called.
             */
            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }
        }
    }
}
