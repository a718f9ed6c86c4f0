package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the kind of factor an authenticator is (bearer, none).
 */
public interface AuthFactorType {
}
