/*
 * Declares a countdown contract: start it, reset it or set its remaining seconds, then query tick
 * counts, running state and expiry.
 */
package com.lannono.sdk.internal;

public interface CountdownTimer {
    int getTickCount();

    int getTickCount(int periodSeconds);

    int getRemainingSeconds();

    boolean isRunning();

    boolean isExpired();

    void start();

    void reset();

    void setRemainingSeconds(int remainingSeconds);
}
