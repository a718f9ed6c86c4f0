package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had); the bundled files name the type only.
 */
public final class AuthMechanismMode {
}
