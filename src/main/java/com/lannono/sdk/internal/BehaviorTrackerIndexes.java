/*
 * Mutable holder of three public int counters, all of which start at zero.
 */
package com.lannono.sdk.internal;

public final class BehaviorTrackerIndexes {

    public int firstIndex;

    public int secondIndex;

    public int thirdIndex;
}
