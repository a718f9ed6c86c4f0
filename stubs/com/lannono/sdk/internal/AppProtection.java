package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's app-protection setting (vendor code that can't be had); ProtectionHolder keeps it,
 * and the bundled files name the type only.
 */
public final class AppProtection {
}
