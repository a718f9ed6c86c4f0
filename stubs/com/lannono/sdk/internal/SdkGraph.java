package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's object graph (vendor code that can't be had): the one graph and the location
 * component it holds.
 */
public final class SdkGraph {
    private static final SdkGraph INSTANCE = new SdkGraph();
    private final LocationComponent locationComponent = new LocationComponent();

    private SdkGraph() {
    }

    public static SdkGraph get() {
        return INSTANCE;
    }

    public LocationComponent locationComponent() {
        return locationComponent;
    }
}
