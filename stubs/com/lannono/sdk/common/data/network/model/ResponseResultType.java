package com.lannono.sdk.common.data.network.model;

/**
 * Stand-in for the Callsign gateway's response result values (vendor code that can't be had): the
 * values the bundled files name.
 */
public enum ResponseResultType {
    SUCCESS,
    CONTINUE,
    DENIED,
    WAIT,
    FAILED
}
