package com.lannono.sdk.internal;

/**
 * Stand-in for the base of the Callsign SDK's state values (vendor code that can't be had); FlagState extends it.
 */
public class BaseState {
}
