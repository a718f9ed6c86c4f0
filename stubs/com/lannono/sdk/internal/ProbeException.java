package com.lannono.sdk.internal;

/** Stand-in for the Callsign SDK's probe failure (vendor code that can't be had). */
public class ProbeException extends Exception {
}
