package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's screen configuration (vendor code that can't be had): SdkViewModelFactory hands it
 * to the SDK's view model; the bundled files name the type only.
 */
public final class SdkConfig {
}
