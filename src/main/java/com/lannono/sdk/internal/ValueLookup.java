package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ValueLookup {
    @Nullable
    String getProperty(String name);

    Long currentTimeMillis();

    @NonNull
    static ValueLookup getInstance() {
        return DefaultSystemInfoSource.Holder.INSTANCE;
    }

    /** The hub's (buttonsToHide's) name for {@link #getInstance()}: the system values its header-hash part reads. */
    @NonNull
    static ValueLookup getAuthenticatorChallengeData() {
        return getInstance();
    }
}
