package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's data store (vendor code that can't be had): SdkComponent hands out the one store;
 * the bundled files name the type only.
 */
public final class SdkDataStore {
}
