package com.lannono.sdk.internal;

/**
 * Stand-in for the listener that the Callsign SDK's ListenerRegistry keeps (vendor code that can't be had); the
 * bundled files name the type only.
 */
public interface RegistryListener {
}
