package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's device probe (vendor code that can't be had): the two checks the
 * bundled checkers make, each answering for the number it is given.
 */
public interface ValueProbe {
    int probePinLength(int value) throws ProbeException;

    int probeAvailability(int value) throws ProbeException;
}
