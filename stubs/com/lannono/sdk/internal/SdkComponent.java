package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's component (vendor code that can't be had): hands out its environment.
 */
public final class SdkComponent {
    private final SdkEnvironment environment = new SdkEnvironment();

    public SdkEnvironment getEnvironment() {
        return environment;
    }
}
