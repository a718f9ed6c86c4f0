package com.lannono.sdk.internal;

/**
 * Stand-in for the base of the Callsign SDK's error records (vendor code that can't be had); ErrorInfo
 * extends it; the SDK's screens mark an error consumed once one of them has shown it.
 */
public abstract class BaseErrorInfo {
    private boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
