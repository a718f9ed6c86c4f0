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
}
