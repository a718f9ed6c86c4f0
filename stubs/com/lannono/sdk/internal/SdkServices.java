package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's service holder (vendor code that can't be had): the one instance, under the names
 * the internals reach it by, and the services they ask it for.
 */
public final class SdkServices {
    private static final SdkServices INSTANCE = new SdkServices();
    private final TenantContext tenantContext = new TenantContext();
    private static final ProcessingState PROCESSING_STATE = new ProcessingState();
    private final SdkMetadata metadata = new SdkMetadata();
    /** The requirement in progress; none until the SDK's flow sets one. */
    private RequirementData requirementData;
    /** The call-status flags the collector keeps between reads; new after each reset. */
    private AuthenticatorStatus additionalContext;

    private SdkServices() {
    }

    public static SdkServices getInstance() {
        return INSTANCE;
    }

    public static SdkServices getDisplayValue() {
        return getInstance();
    }

    public static SdkServices instance() {
        return INSTANCE;
    }

    /** The SDK's event log, under the name the pattern view reaches it by. */
    public static EventLogger getEventRecorder() {
        return SdkComponents.getLogger();
    }

    public InternalLogger getLogger() {
        return InternalLogger.getInstance();
    }

    public BiometricSession biometricSession() {
        return BiometricSession.current();
    }

    public static ProcessingState processingState() {
        return PROCESSING_STATE;
    }

    public SdkMetadata metadata() {
        return metadata;
    }

    RequirementData requirementData() {
        return requirementData;
    }

    public TenantContext getTenantContext() {
        return tenantContext;
    }

    public synchronized AuthenticatorStatus getAdditionalContext() {
        if (additionalContext == null) {
            additionalContext = new AuthenticatorStatus();
        }
        return additionalContext;
    }

    public synchronized void setAdditionalMetadata() {
        additionalContext = null;
    }

    /**
     * The result channel of a profile request (create or bind) that the flow answers, under the name
     * pinChallengeRespond asks for it by; the activation flow and instance provider it is given are its caller's.
     */
    public BoundAuthenticators getAuthenticatorChallengeData(ActivationFlow activationFlow, InstanceProvider instanceProvider) {
        return new ProfileResultChannel();
    }

    /** Readies the services before a key-backed authenticator asks for them; the stand-in is ready once loaded. */
    public static void initialize() {
    }

    /** The schedulers a key-backed authenticator runs its work on and takes its result on. */
    public static com.lannono.sdk.internal.pin.AuthMetadata authMetadata() {
        return new com.lannono.sdk.internal.pin.AuthMetadata(ServiceLocator.getSchedulerProvider());
    }
}
