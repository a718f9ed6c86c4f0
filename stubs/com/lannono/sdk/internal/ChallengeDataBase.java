package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for the base of the Callsign SDK's challenge data (vendor code that can't be had): a challenge's data and
 * metadata, which ChallengeHolderBase clears through clearSensitive when it releases the challenge.
 */
public abstract class ChallengeDataBase<D, M> {
    @Nullable protected D data;
    @Nullable protected M metadata;

    public void clearSensitive() {
        data = null;
        metadata = null;
    }
}
