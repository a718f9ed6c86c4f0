package com.lannono.sdk.internal;

/**
 * Base class for an item that can be marked as consumed once it has been handled.
 */
public abstract class Consumable {
    /**
     * Starts false; setConsumed(false) can clear it again, so consumption can be undone.
     */
    private boolean mIsConsumed;

    public boolean isConsumed() {
        return mIsConsumed;
    }

    public void setConsumed(final boolean mIsConsumed) {
        this.mIsConsumed = mIsConsumed;
    }
}
