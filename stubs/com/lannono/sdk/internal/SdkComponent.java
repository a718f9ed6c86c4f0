package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's component (vendor code that can't be had): hands out its environment and the
 * SDK's data store; the internals reach the one component through getInstance().
 */
public final class SdkComponent {
    private static final SdkComponent INSTANCE = new SdkComponent();
    private final SdkDataStore dataStore = new SdkDataStore();
    private ComponentModules modules;

    public SdkComponent() {
    }

    /** The component that ComponentHolder builds from its modules. */
    public SdkComponent(ComponentModules modules) {
        this.modules = modules;
    }

    public static SdkComponent getInstance() {
        return INSTANCE;
    }

    private SdkInstanceParts instanceParts;

    /** This component, with the parts of the SDK instance made with the app's context on the first call. */
    synchronized SdkComponent forInstance(int instanceId, android.content.Context context) {
        if (instanceParts == null) {
            instanceParts = new SdkInstanceParts(instanceId, context.getApplicationContext());
        }
        return this;
    }

    private synchronized SdkInstanceParts instanceParts() {
        if (instanceParts == null) {
            throw new IllegalStateException("No SDK instance: ServiceLocator.getComponent(instanceId, context) makes it");
        }
        return instanceParts;
    }

    /** The organisation provider of the SDK instance on the given channel (the one instance this component made). */
    synchronized OrganisationProvider organisation(int instanceId) {
        SdkInstanceParts parts = instanceParts();
        if (parts.instanceId != instanceId) {
            throw new IllegalStateException("No SDK instance on channel " + instanceId);
        }
        return parts.organisation;
    }

    public SdkStorage getStorage() {
        return instanceParts().storage;
    }

    public ConnectionSession getConnectionSession() {
        return instanceParts().connectionSession;
    }

    ApiClient getRequestSettings() {
        return instanceParts().requestSettings;
    }

    ApiProvider getApiProvider() {
        return instanceParts().apiProvider;
    }

    public SessionTracker getSessionTracker() {
        return instanceParts().sessionTracker;
    }

    public UsernameAvailability getStateHolder() {
        return instanceParts().stateHolder;
    }

    public EventLogger getEventLogger() {
        return instanceParts().eventLogger;
    }

    public SdkDataStore getDataStore() {
        return dataStore;
    }

    private final SdkEnvironment environment = new SdkEnvironment();

    public SdkEnvironment getEnvironment() {
        return environment;
    }

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    /** The JSON mapper the SDK's requests are written with. */
    public static com.google.gson.Gson getGson() {
        return GSON;
    }

    /** The Base64 encoder the SDK's request parameters are written with. */
    public static java.util.Base64.Encoder getEncoder() {
        return java.util.Base64.getUrlEncoder();
    }
    /** The hub as the SDK's screens and presenters reach it. */
    public static SdkComponent instance() {
        return INSTANCE;
    }

    private final EventBus eventBus = new EventBus();
    private AuthFlowPresenter presenter;
    @androidx.annotation.Nullable
    private androidx.fragment.app.Fragment progressDialog;
    private final ErrorDialogs customErrorDialogs = new ErrorDialogs();

    public EventBus eventBus() {
        return eventBus;
    }

    /** Every event posted on the bus, of any type (the bus observer picks its own with ofType). */
    public io.reactivex.Observable<Object> getEventBus() {
        return eventBus.events();
    }

    /** The session the SDK's screens run in: the one UI presenter (its loading indicator, its active authenticator). */
    public com.lannono.sdk.authentication.ui.common.presentation.UiPresenter getSession() {
        return createPresenter();
    }

    public static SchedulerProvider getSchedulers() {
        return ServiceLocator.getSchedulerProvider();
    }

    /** The use case that runs the request a push notification names, telling no receiver of its end. */
    public TransactionFromNotificationUseCase locate(android.content.Context context) {
        return new TransactionFromNotificationUseCase(new BroadcastTarget(context, null));
    }

    public InternalLogger logger() {
        return InternalLogger.getInstance();
    }

    public InternalLogger createLogger() {
        return InternalLogger.getInstance();
    }

    /** The one UI presenter of the SDK's screens. */
    public synchronized AuthFlowPresenter createPresenter() {
        if (presenter == null) {
            presenter = new AuthFlowPresenter(eventBus, new AuthRepository(null, new WindowFlags(false, false), null));
        }
        return presenter;
    }

    /** The UI presenter, which launches the SDK's screens from the given context's application. */
    public AuthFlowPresenter presenter(@androidx.annotation.NonNull android.content.Context context) {
        AuthFlowPresenter uiPresenter = createPresenter();
        uiPresenter.context = context.getApplicationContext();
        return uiPresenter;
    }

    public AuthFlowPresenter authenticatorHolder() {
        return createPresenter();
    }

    /** The app's own progress dialog, or null for the SDK's. */
    @androidx.annotation.Nullable
    public androidx.fragment.app.Fragment progressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(@androidx.annotation.Nullable androidx.fragment.app.Fragment dialog) {
        progressDialog = dialog;
    }

    /** The error screens the app registered for the errors it shows itself. */
    public ErrorDialogs getAdditionalMetadata() {
        return customErrorDialogs;
    }

    public ErrorDialogHelper errorDialogs(android.app.Activity activity) {
        return new ErrorDialogHelper(activity);
    }

    /** Whether the screen's window is secure already, and whether the SDK's screens are to be (release builds). */
    public WindowFlags scheduler(android.view.Window window, android.content.pm.ApplicationInfo applicationInfo) {
        boolean secure = (window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0;
        boolean release = (applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        return new WindowFlags(secure, release);
    }

    public android.content.Intent intentFor(android.content.Context context, Class<?> activity) {
        return new android.content.Intent(context, activity);
    }

    public FragmentRequest fragmentRequest(Class<? extends androidx.fragment.app.Fragment> fragmentClass,
                                           @androidx.annotation.Nullable android.os.Bundle arguments) {
        return new FragmentRequest(fragmentClass, arguments);
    }

    private final InputContext inputContext = new InputContext();

    /** The inputs the user's responses put in, by challenge. */
    public InputContext getInputContext() {
        return inputContext;
    }

    /** The bus the SDK's errors are posted on: the service locator's, which the policy flow posts on. */
    public EventBus getErrorBus() {
        return ServiceLocator.getInstance().eventBus();
    }
}
