package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's configuration of an authentication (vendor code that can't be had):
 * AuthScreenController holds one and names the type only.
 */
public final class AuthConfig {
}
