package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: one recorded touch event (swipe, PIN or other) of the behaviour payload.
 */
public class withPreference implements com.lannono.sdk.common.data.network.model.JsonModel {
}
