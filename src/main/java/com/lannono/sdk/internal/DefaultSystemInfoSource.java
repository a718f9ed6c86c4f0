/*
 * Implements ValueLookup by passing each call to java.lang.System for the clock and for system
 * properties. Holder keeps one shared instance, created when Holder is first loaded.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class DefaultSystemInfoSource implements ValueLookup {

    @Override
    public final Long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    @Nullable
    public final String getProperty(String key) {
        return System.getProperty(key);
    }

    static final class Holder {

        static final DefaultSystemInfoSource INSTANCE = new DefaultSystemInfoSource();
    }
}
