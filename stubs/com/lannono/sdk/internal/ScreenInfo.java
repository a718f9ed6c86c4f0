package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): one screen of the device, as the
 * device metadata lists them; the bundled files name the type only.
 */
public final class ScreenInfo {
}
