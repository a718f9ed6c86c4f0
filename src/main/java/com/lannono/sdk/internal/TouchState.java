package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Encapsulates a touch state
 */
public final class TouchState {
    /**
     * X location on touch down
     */
    float xDown = -1;
    /**
     * Raw X location on touch down
     */
    public float xDownRaw = -1;
    /**
     * Y location on touch down
     */
    float yDown = -1;
    /**
     * Raw Y location on touch down
     */
    public float yDownRaw = -1;
    /**
     * Current X location
     */
    public float xCurrent = -1;
    /**
     * Current raw X location
     */
    public float xCurrentRaw = -1;
    /**
     * Current Y location
     */
    float yCurrent = -1;
    /**
     * Current raw Y location
     */
    public float yCurrentRaw = -1;

    /**
     * Every coordinate starts at -1 and keeps that value until a touch writes it. Only the raw
     * pairs and xCurrent are public; the other fields are package-private.
     */
    @Override
    @NonNull
    public final String toString() {
        return "TouchState{" +
                "xDown=" + xDown +
                ", xDownRaw=" + xDownRaw +
                ", yDown=" + yDown +
                ", yDownRaw=" + yDownRaw +
                ", xCurrent=" + xCurrent +
                ", xCurrentRaw=" + xCurrentRaw +
                ", yCurrent=" + yCurrent +
                ", yCurrentRaw=" + yCurrentRaw +
                '}';
    }
}
