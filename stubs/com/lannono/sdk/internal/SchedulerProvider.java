package com.lannono.sdk.internal;

import io.reactivex.Scheduler;

/**
 * Stand-in for the Callsign SDK's scheduler source (vendor code that can't be had); DefaultSchedulers
 * implements it.
 */
public interface SchedulerProvider {
    Scheduler mainScheduler();

    Scheduler backgroundScheduler();

    /** The scheduler the SDK's repositories run their calls on. */
    static Scheduler getScheduler() {
        return ServiceLocator.getSchedulerProvider().backgroundScheduler();
    }

    /** The same scheduler, under the name ServiceRequests reaches it by. */
    static Scheduler getId() {
        return getScheduler();
    }
}
