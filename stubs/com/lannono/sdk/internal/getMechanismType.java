package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK helper under its obfuscated name (vendor code that can't be had): processRequest
 * makes one for its screen; the bundled files that build it call no member of it.
 */
public final class getMechanismType {
}
