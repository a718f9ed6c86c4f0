package com.lannono.sdk.internal;

/**
 * Stand-in for the base of the Callsign SDK's error records (vendor code that can't be had); ErrorInfo
 * extends it and calls none of its members.
 */
public abstract class BaseErrorInfo {
}
