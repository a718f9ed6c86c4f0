package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: what moves the swiped card; the bundled files name the type only.
 */
public interface CardMotionHandler {
}
