package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's state marker (vendor code that can't be had); FlagState implements it.
 */
public interface State {
}
