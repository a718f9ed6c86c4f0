package com.lannono.sdk.internal;

/**
 * Stand-in for the base of the Callsign SDK's event-bus events (vendor code that can't be had); the
 * bundled events extend it and call none of its members.
 */
public abstract class BaseEvent {
}
