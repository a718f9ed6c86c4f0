package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's service locator (vendor code that can't be had): the members that
 * the bundled SDK files call.
 */
public final class ServiceLocator {
    private static final SdkComponent COMPONENT = new SdkComponent();
    private static final SchedulerProvider SCHEDULERS = new DefaultSchedulers();

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final BiometricConfig biometricConfig = new BiometricConfig();
    private final BiometricData biometricData = new BiometricData();
    private final EventBus eventBus = new EventBus();
    private final InputDataSource inputDataSource = new InputDataSource();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** The SDK's diagnostic recorder (the one DiagnosticRecorder.getInstance(context) made), as the PIN pad logs to it. */
    public static DiagnosticRecorder diagnosticRecorder() {
        return DiagnosticRecorder.getInstance();
    }

    /** The Gson that reads and writes only the fields marked @Expose (the SDK's API models). */
    public static com.google.gson.Gson gson() {
        return new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /** The device's API level, which the display records' version checks read. */
    public DeviceApiLevel getSdkVersionInfo() {
        return new DeviceApiLevel(android.os.Build.VERSION.SDK_INT);
    }

    /** The logger the API call interceptor reports to. */
    public static InternalLogger getApiLogger() {
        return InternalLogger.getInstance();
    }

    public BiometricConfig biometricConfig() {
        return biometricConfig;
    }

    /** The biometric data that the SDK's authentications share. */
    /** The SDK's log. */
    public InternalLogger logger() {
        return InternalLogger.getInstance();
    }

    /** The clock the SDK's diagnostics read. */
    public TimeProvider timeProvider() {
        return System::currentTimeMillis;
    }

    /** The indicator the session screen shows while the session starts (the SDK's host screen, not in the sources, draws it). */
    public LoadingIndicator getLoadingIndicator() {
        return () -> android.util.Log.d("LoadingIndicator", "Loading indicator shown");
    }

    /** The settings of the configured SDK, as the challenge screens read them. */
    public SdkSettings getCallsignSettings() {
        return new SdkSettings(SdkRepository.getInstance().getConfiguration());
    }

    /** The PIN's settings (its length) are the configured SDK's. */
    public SdkSettings getPinConfiguration() {
        return getCallsignSettings();
    }

    public BiometricData getBiometricData() {
        return biometricData;
    }

    /** Where the requirements' inputs go. */
    public InputDataSource inputDataSource() {
        return inputDataSource;
    }

    /** Reports a presenter's failures on the SDK's bus. */
    public RequirementErrorHandler errorHandler() {
        return new RequirementErrorHandler(eventBus);
    }

    /** A new requirement response. */
    public static <T> RequirementResponseBuilder<T> responseBuilder() {
        return new RequirementResponseBuilder<>();
    }

    /** The SDK's one event bus, which the policy flow posts its errors on. */
    public EventBus eventBus() {
        return eventBus;
    }

    public static SdkComponent getComponent() {
        return COMPONENT;
    }

    /** The component of an SDK instance, its parts made with the app's context on the first call. */
    public static SdkComponent getComponent(int instanceId, android.content.Context context) {
        return COMPONENT.forInstance(instanceId, context);
    }

    /** Where this device's id is kept. */
    public static SdkRepository getDeviceIdentity(android.content.Context context) {
        return SdkRepository.getInstance();
    }

    private PushTokenManager pushTokenManager;

    /** The device's push token, as the SDK registers it. */
    public synchronized PushTokenManager getPushTokenManager() {
        if (pushTokenManager == null) {
            pushTokenManager = new PushTokenManager(Mechanism.getInstance());
        }
        return pushTokenManager;
    }

    public InternalLogger getLogger() {
        return InternalLogger.getInstance();
    }

    /** The SDK's event log. */
    public static EventLogger getEventLogger() {
        return SdkComponents.getLogger();
    }

    public static SchedulerProvider getSchedulerProvider() {
        return SCHEDULERS;
    }

    /** The settings of the configured SDK: the domain its configuration names (gateway, pinned hashes, timeout). */
    public static Settings getConfiguration() {
        com.lannono.sdk.initialization.Configuration configuration = SdkRepository.getInstance().getConfiguration();
        return new Settings(new DomainInfo(configuration.getEndpoint(), configuration.getPinningCertHashes(),
                configuration.getCallTimeout()));
    }

    /** The SDK's settings, as a service discovery reads them. */
    public static final class Settings {
        public final DomainInfo domainInfo;

        Settings(DomainInfo domainInfo) {
            this.domainInfo = domainInfo;
        }
    }
    private final BiometricDataCollector biometricDataCollector = new BiometricDataCollector();

    public BiometricDataCollector getBiometricDataCollector() {
        return biometricDataCollector;
    }

    /** The SDK's one UI presenter. */
    public AuthFlowPresenter getUiPresenter() {
        return SdkComponent.instance().createPresenter();
    }

    private static RequirementStore<Object> requirementStore;

    /** The store of the requirement in progress that the SDK's authenticators resolve. */
    public static synchronized RequirementStore<Object> getRequirementStore() {
        if (requirementStore == null) {
            requirementStore = new RequirementStore<>();
        }
        return requirementStore;
    }

    /** The plain message dialogs of a screen's activity. */
    public static ErrorDialogHelper createDialogHelper(android.app.Activity activity) {
        return new ErrorDialogHelper(activity);
    }

    /** A behaviour collection for the request's screen. */
    public static CollectorSession createCollector(android.content.Context context, AuthRequest request,
                                                  CollectorCallback callback) throws DeviceException {
        if (context == null) {
            throw new DeviceException("No context to collect in");
        }
        return new CollectorSession(callback);
    }

    /** The flow's screens, which the wait handler shows its screen through: the SDK's one UI presenter. */
    public com.lannono.sdk.authentication.ui.common.presentation.UiPresenter navigator() {
        return getUiPresenter();
    }

    /** The SDK's schedulers. */
    public SchedulerProvider scheduler() {
        return SCHEDULERS;
    }

    /** The bus the SDK's errors are reported on. */
    public EventBus errorBus() {
        return eventBus;
    }

    /** The SDK's bus, as a requirement presenter takes it from the hub. */
    public EventBus AuthenticatorRequirementData$Creator() {
        return eventBus;
    }

    private isSuitableForDynamicLinking cryptoWrapper;

    /** The SDK's one crypto wrapper (the hub's getCryptoWrapper), over the crypto module's first channel. */
    public synchronized isSuitableForDynamicLinking AuthenticatorChallengeData$1() {
        if (cryptoWrapper == null) {
            cryptoWrapper = new isSuitableForDynamicLinking(Mechanism.getInstance(), 0);
        }
        return cryptoWrapper;
    }

    private static final ResultHolder<java.util.List<ResultItem>> RESULT_HOLDER = new ResultHolder<>();

    /** The result of the data-collection requirement in progress. */
    public static ResultHolder<java.util.List<ResultItem>> getResultHolder() {
        return RESULT_HOLDER;
    }

    /** The SDK's data store. */
    public SdkDataStore getDataStore() {
        return SdkComponent.getInstance().getDataStore();
    }

    /**
     * The signer of the SDK's requests: the SDK's core (buttonsToHide, which builds it) is not in the build, so
     * there is none yet.
     */
    @androidx.annotation.Nullable
    public RequestSigner getRequestSigner() {
        return null;
    }

    /** The SDK's tracker of its own events. */
    public static EventTracker getEventTracker() {
        return SdkComponents.getInstance().getEventTracker();
    }

    /** The collector of the device's screen, as a requirement's settings name it. */
    public static DataCollector createCollectorWithSettings(android.content.Context context,
            kotlinx.coroutines.CoroutineScope scope, CollectorConfiguration.Settings settings) {
        return new ScreenInfoCollector(context, ValueLookup.getInstance());
    }

    /** The collector that hands a requirement's parameters on as additional metadata. */
    public static DataCollector createCollectorWithParameters(java.util.Map<String, String> parameters,
            CollectorConfiguration config) {
        return new MetadataCollector(parameters, SdkServices.getInstance());
    }

    /** The collector of the HTTP user agent. */
    public static DataCollector createCollector(UserAgentSource source, ValueLookup store) {
        return new HttpUserAgentCollector(source, store);
    }

    /** The user agent: the system's, else the web view's default. */
    public static UserAgentSource provideSource(android.content.Context context) {
        return systemAgent -> systemAgent != null ? systemAgent
                : android.webkit.WebSettings.getDefaultUserAgent(context);
    }

    /** The system values the collectors read. */
    public static ValueLookup provideStore(android.content.Context context) {
        return ValueLookup.getInstance();
    }
}
