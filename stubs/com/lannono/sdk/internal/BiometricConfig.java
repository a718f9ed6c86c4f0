package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's biometric settings (vendor code that can't be had): ServiceLocator hands out the
 * one instance; the bundled files name the type only.
 */
public class BiometricConfig {
}
