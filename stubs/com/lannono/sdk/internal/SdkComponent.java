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
}
