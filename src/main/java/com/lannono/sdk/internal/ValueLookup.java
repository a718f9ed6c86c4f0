package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ValueLookup {
    @Nullable
    String lookup(String name);

    Long getLongValue();

    @NonNull
    static ValueLookup getInstance() {
        return DefaultSystemInfoSource.Holder.INSTANCE;
    }
}
