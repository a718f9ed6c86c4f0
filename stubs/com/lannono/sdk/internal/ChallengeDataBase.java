package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import io.reactivex.Single;

/**
 * Stand-in for the base of the Callsign SDK's challenge data (vendor code that can't be had): a challenge's data and
 * metadata, which ChallengeHolderBase clears through clearSensitive when it releases the challenge; and the source of
 * FeatureFlagsState's fourth flag, which no file says what it checks, so it reports that it could not be collected.
 */
public abstract class ChallengeDataBase<D, M> {
    @Nullable protected D data;
    @Nullable protected M metadata;

    public void clearSensitive() {
        data = null;
        metadata = null;
    }

    public static Single<Boolean> flag() {
        return Single.error(new DataCollectionException("challenge data flag has no check"));
    }
}
