package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's biometric data shared by its authentications (vendor code that can't be had):
 * ServiceLocator holds the one instance, which AuthScreenController keeps; it names the type only.
 */
public final class BiometricData {
}
