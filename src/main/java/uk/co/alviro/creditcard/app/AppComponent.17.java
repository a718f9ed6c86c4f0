package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import common.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import uk.co.alviro.creditcard.app.FragmentComponentBuilder;
import uk.co.alviro.creditcard.app.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.DialogInjector;
import di.GoingPaperlessInterstitialSubcomponent;
import app.di.LimitScreenInjector;
import app.di.ThemeValueProvider;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityViewModelMembers;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivityMembers;
import uk.co.alviro.creditcard.credit_coach.CreditCoachEntryActivity;
import uk.co.alviro.creditcard.credit_coach.CreditCoachInterstitialActivity;
import uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachRepaymentCalculatorActivity;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity;
import uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivityBinder;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxThemeSetter;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansThemeInjector;
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivity;
import uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialActivity;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceThemeHelper;
import uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneActivity;
import uk.co.alviro.creditcard.feature_statements.StatementsActivity;
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity;
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity;
import uk.co.alviro.creditcard.interest_relief.TorroTraActivity;
import uk.co.alviro.creditcard.interest_relief.TorroTraThemeInjector;
import uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkActivity;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuActivity;
import uk.co.alviro.creditcard.payments.PaymentsActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsMembers;
import uk.co.alviro.creditcard.ui.splash.SplashActivity;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity;

// Holds the injector factories, the component builders and the activity subcomponent that wire up
// screens and fragments.
public abstract class AppComponent {

  /**
   * Builds the retained subcomponent, which outlives a single Activity instance. build() requires
   * a SavedStateHandleHolder; without one it throws instead of creating a component.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with a NullPointerException, so build() only ever sees null when
      // this setter was never called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set. Each call creates a
      // separate retained component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
    }
  }

  /**
   * Every ActivitySubcomponent built here shares the single retained component passed in.
   * Retained-scope state therefore survives when the Activity is recreated.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // The activity is required. Calling build() before activity() throws rather than creating a
      // component with no Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivitySubcomponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Needs all three parent levels (app, retained, activity) so the fragment component can resolve
   * bindings from any of them. The fragment itself is the only value set later.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivitySubcomponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivitySubcomponentImpl activityComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentSubcomponent build() {
      // Throws if fragment() was never called. A null fragment is already rejected by the setter.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(component, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build(), in either order.
   * Repeated calls to a setter keep only the last value.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilderImpl(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelSubcomponent build() {
      // Each missing requirement throws IllegalStateException, and savedStateHandle is checked
      // before viewModelLifecycle. When both are missing, the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(component, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * The AndroidInjector.Factory for AccountInterstitialActivity. It returns a LimitScreenInjector
   * bound to the given activity.
   */
  private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object activity) {
      return createInjector((AccountInterstitialActivity) activity);
    }

    public LimitScreenInjector createInjector(
        AccountInterstitialActivity accountInterstitialActivity) {
      // Rejects null with a NullPointerException before a component is built around the activity.
      Preconditions.checkNotNull(accountInterstitialActivity);
      return new AccountInterstitialActivityComponent(appComponent, accountInterstitialActivity);
    }
  }

  /**
   * The AndroidInjector.Factory for GoingPaperlessInterstitialActivity. A wrong type fails at the
   * cast in create, and null fails in createInjector.
   */
  private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
    private final AppComponentImpl component;

    private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object goingPaperlessInterstitialActivity) {
      return createInjector((GoingPaperlessInterstitialActivity) goingPaperlessInterstitialActivity);
    }

    public GoingPaperlessInterstitialSubcomponent createInjector(
        GoingPaperlessInterstitialActivity goingPaperlessInterstitialActivity) {
      // A null activity throws here, so the injector never holds a null instance.
      Preconditions.checkNotNull(goingPaperlessInterstitialActivity);
      return new GoingPaperlessInterstitialInjector(component, goingPaperlessInterstitialActivity);
    }
  }

  /**
   * The AndroidInjector.Factory for DecideOnTransactionFragment, a fragment rather than an
   * activity. It returns a DialogInjector.
   */
  private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {
    private final AppComponentImpl component;

    private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object decideOnTransactionFragment) {
      // A non-DecideOnTransactionFragment argument throws ClassCastException. Null reaches
      // createInjector and throws NullPointerException there.
      return createInjector((DecideOnTransactionFragment) decideOnTransactionFragment);
    }

    public DialogInjector createInjector(
        DecideOnTransactionFragment decideOnTransactionFragment) {
      Preconditions.checkNotNull(decideOnTransactionFragment);
      return new DecideOnTransactionFragmentInjector(component, decideOnTransactionFragment);
    }
  }

  /**
   * The per-Activity graph. Its injectXxxActivity overrides delegate to private members-injection
   * methods, which fill in each screen's fields.
   */
  private static final class ActivitySubcomponentImpl extends ActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Kept as a field so fragmentComponentBuilder can hand this same subcomponent to every
     * fragment builder. Fragments then resolve activity-scoped bindings against the activity that
     * created them.
     */
    private final ActivitySubcomponentImpl self = this;

    private Provider<Object> mainTabsViewModelProvider;

    private Provider<Object> interstitialViewModelProvider;

    private Provider<Object> cacheProvider;

    private Provider<Object> accountInterstitialViewModelProvider;

    private Provider<Object> payViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Sets the ten shared BaseHiltActivityMembers fields first, then the screen's own theme. Every
     * get() runs at injection time, so each injection receives whatever the providers return at
     * that moment.
     */
    private TorroTraActivity injectTorroTraMembers(TorroTraActivity instance) {
      BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
      BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
      BaseHiltActivityMembers.injectPermissionsProvider(instance, appComponent.permissionsProvider.get());
      BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
      BaseHiltActivityMembers.injectSessionRepository(instance, appComponent.sessionRepositoryProvider.get());
      BaseHiltActivityMembers.injectWalletCardHandler(instance, appComponent.walletCardHandlerProvider.get());
      BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      BaseHiltActivityMembers.injectActivityTheme(instance, appComponent.activityThemeProvider.get());
      BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
      BaseHiltActivityMembers.injectLogger(instance, appComponent.logger.get());
      // The theme is bound from the cache module on each injection instead of being held in a
      // field.
      TorroTraThemeInjector.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
      return instance;
    }

    /**
     * Same base fields as the other screens, plus a theme and the remote config. The remote config
     * arrives through LogoutActivityBinder as the logout dependency.
     */
    private LogoutActivity injectLogoutMembers(LogoutActivity instance) {
      BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
      BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
      BaseHiltActivityMembers.injectPermissionsProvider(instance, appComponent.permissionsProvider.get());
      BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
      BaseHiltActivityMembers.injectSessionRepository(instance, appComponent.sessionRepositoryProvider.get());
      BaseHiltActivityMembers.injectWalletCardHandler(instance, appComponent.walletCardHandlerProvider.get());
      BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      BaseHiltActivityMembers.injectActivityTheme(instance, appComponent.activityThemeProvider.get());
      BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
      BaseHiltActivityMembers.injectLogger(instance, appComponent.logger.get());
      LogoutActivityBinder.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
      // Uses the same provideRemoteConfigProvider that MainTabsActivity receives through
      // injectRemoteConfig.
      LogoutActivityBinder.injectLogoutDependency(instance, appComponent.provideRemoteConfigProvider.get());
      return instance;
    }

    /**
     * Base fields, then the inbox theme through InboxThemeSetter.
     */
    private InboxActivity injectInboxMembers(InboxActivity instance) {
      BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
      BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
      BaseHiltActivityMembers.injectPermissionsProvider(instance, appComponent.permissionsProvider.get());
      BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
      BaseHiltActivityMembers.injectSessionRepository(instance, appComponent.sessionRepositoryProvider.get());
      BaseHiltActivityMembers.injectWalletCardHandler(instance, appComponent.walletCardHandlerProvider.get());
      BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      BaseHiltActivityMembers.injectActivityTheme(instance, appComponent.activityThemeProvider.get());
      BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
      BaseHiltActivityMembers.injectLogger(instance, appComponent.logger.get());
      InboxThemeSetter.setTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
      return instance;
    }

    /**
     * Base fields, then the theme through InstalmentPlansThemeInjector.
     */
    private InstalmentPlansActivity injectInstalmentPlansMembers(InstalmentPlansActivity instance) {
      BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
      BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
      BaseHiltActivityMembers.injectPermissionsProvider(instance, appComponent.permissionsProvider.get());
      BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
      BaseHiltActivityMembers.injectSessionRepository(instance, appComponent.sessionRepositoryProvider.get());
      BaseHiltActivityMembers.injectWalletCardHandler(instance, appComponent.walletCardHandlerProvider.get());
      BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      BaseHiltActivityMembers.injectActivityTheme(instance, appComponent.activityThemeProvider.get());
      BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
      BaseHiltActivityMembers.injectLogger(instance, appComponent.logger.get());
      InstalmentPlansThemeInjector.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
      return instance;
    }

    /**
     * Sets only the theme. MaintenanceActivity receives none of the BaseHiltActivityMembers
     * fields, so nothing in it can rely on app state, navigator, analytics or the logger being
     * injected.
     */
    private MaintenanceActivity injectMaintenanceMembers(MaintenanceActivity instance) {
      MaintenanceThemeHelper.setTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
      return instance;
    }

    /**
     * The only screen here that also gets a ViewModelFactory, a notification manager provider and
     * the remote config. It gets no cache-module theme.
     */
    private MainTabsActivity injectMainTabsMembers(MainTabsActivity instance) {
      BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
      BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
      BaseHiltActivityMembers.injectPermissionsProvider(instance, appComponent.permissionsProvider.get());
      BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
      BaseHiltActivityMembers.injectSessionRepository(instance, appComponent.sessionRepositoryProvider.get());
      BaseHiltActivityMembers.injectWalletCardHandler(instance, appComponent.walletCardHandlerProvider.get());
      BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      BaseHiltActivityMembers.injectActivityTheme(instance, appComponent.activityThemeProvider.get());
      BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
      BaseHiltActivityMembers.injectLogger(instance, appComponent.logger.get());
      // Reads viewModelFactoryProvider, which belongs to this activity subcomponent rather than to
      // appComponent. The factory therefore comes from the activity-level graph.
      BaseActivityViewModelMembers.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainTabsMembers.injectNotificationManagerProvider(instance, appComponent.notificationManagerProvider.get());
      MainTabsMembers.injectRemoteConfig(instance, appComponent.provideRemoteConfigProvider.get());
      return instance;
    }

    /**
     * Every injectXxxActivity override only forwards to its members-injection method. Adding a
     * screen means adding both the override and the matching injectXxxMembers method.
     */
    @Override
    public void injectAlertsNotificationsActivity(AlertsNotificationsActivity activity) {
      injectAlertsNotificationsMembers(activity);
    }

    @Override
    public void injectCreditRefundInterstitialActivity(CreditRefundInterstitialActivity activity) {
      injectCreditRefundInterstitialMembers(activity);
    }

    @Override
    public void injectWalletLoadInterstitialActivity(WalletLoadInterstitialActivity activity) {
      injectWalletLoadInterstitialMembers(activity);
    }

    @Override
    public void injectNewDayDeepLinkActivity(NewDayDeepLinkActivity activity) {
      injectNewDayDeepLinkMembers(activity);
    }

    @Override
    public void injectFasterPaymentResultActivity(FasterPaymentResultActivity activity) {
      injectFasterPaymentResultMembers(activity);
    }

    @Override
    public void injectStatementsActivity(StatementsActivity activity) {
      injectStatementsMembers(activity);
    }

    @Override
    public void injectPaymentsActivity(PaymentsActivity activity) {
      injectPaymentsMembers(activity);
    }

    @Override
    public void injectBoundAuthenticationActivity(BoundAuthenticationActivity activity) {
      injectBoundAuthenticationMembers(activity);
    }

    @Override
    public void injectWelcomePortalActivity(WelcomePortalActivity activity) {
      injectWelcomePortalMembers(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashMembers(activity);
    }

    @Override
    public void injectClosureActivity(ClosureActivity activity) {
      injectClosureMembers(activity);
    }

    @Override
    public void injectCarbonCalculatorActivity(CarbonCalculatorActivity activity) {
      injectCarbonCalculatorMembers(activity);
    }

    @Override
    public void injectPersonalLoanActivity(PersonalLoanActivity activity) {
      injectPersonalLoanMembers(activity);
    }

    @Override
    public void injectSpendAuthActivity(SpendAuthActivity activity) {
      injectSpendAuthMembers(activity);
    }

    @Override
    public void injectRetailersDiscountsActivity(RetailersDiscountsActivity activity) {
      injectRetailersDiscountsMembers(activity);
    }

    @Override
    public void injectDirectDebitActivity(DirectDebitActivity activity) {
      injectDirectDebitMembers(activity);
    }

    @Override
    public void injectCreditCoachRepaymentCalculatorActivity(CreditCoachRepaymentCalculatorActivity activity) {
      injectCreditCoachRepaymentCalculatorMembers(activity);
    }

    @Override
    public void injectTombstoneActivity(TombstoneActivity activity) {
      injectTombstoneMembers(activity);
    }

    @Override
    public void injectOrionServicingActivity(OrionServicingActivity activity) {
      injectOrionServicingMembers(activity);
    }

    @Override
    public void injectUnboundAuthenticationActivity(UnboundAuthenticationActivity activity) {
      injectUnboundAuthenticationMembers(activity);
    }

    @Override
    public void injectCreditCoachEntryActivity(CreditCoachEntryActivity activity) {
      injectCreditCoachEntryMembers(activity);
    }

    @Override
    public void injectMoreMenuActivity(MoreMenuActivity activity) {
      injectMoreMenuMembers(activity);
    }

    @Override
    public void injectRetailersDiscountsInterstitialActivity(RetailersDiscountsInterstitialActivity activity) {
      injectRetailersDiscountsInterstitialMembers(activity);
    }

    @Override
    public void injectInboxActivity(InboxActivity activity) {
      injectInboxMembers(activity);
    }

    @Override
    public void injectCreditCoachInterstitialActivity(CreditCoachInterstitialActivity activity) {
      injectCreditCoachInterstitialMembers(activity);
    }

    @Override
    public void injectLogoutActivity(LogoutActivity activity) {
      injectLogoutMembers(activity);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call because the builder keeps the SavedStateHandle and
      // ViewModelLifecycle it was given. Reusing one would carry those values into the next view
      // model.
      return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes the retained component and this activity subcomponent, so a fragment sees both the
      // retained-scope and the activity-scope graph of its host.
      return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a fresh ViewModelComponentBuilderImpl on every call, sharing only the retained
      // component. View models created through this factory share retained-scope objects, but none
      // of them reuses another's SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
    }
  }
}
