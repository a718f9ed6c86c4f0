package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): where a card swipe started and
 * ended, -1 when unset.
 */
public final class SwipeCoordinates {
    public float startX = -1;
    public float startY = -1;
    public float endX = -1;
    public float endY = -1;
}
