/*
 * Immutable pair of non-null channel id and channel key strings, set once in the constructor.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class BindChannel {
    @NonNull
    public final String channelId;
    @NonNull
    public final String channelKey;

    public BindChannel(@NonNull String channelId, @NonNull String channelKey) {
        this.channelId = channelId;
        this.channelKey = channelKey;
    }
}
