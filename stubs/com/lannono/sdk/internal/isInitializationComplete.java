package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's device check (vendor code that can't be had), under the name its
 * callers use: one yes-or-no answer about the device, as KeyguardSecurityCheck gives it.
 */
public interface isInitializationComplete {
    boolean AuthenticatorChallengeData();
}
