/*
 * Reports the screen's pixel width, height and density from the context's resources as a
 * ScreenInfo, together with a timestamp from the value lookup. call and collect both go through
 * getScreenInfo, which builds a fresh snapshot each time, so every call reads the current metrics.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScreenInfoCollector extends DataCollector {
    @NonNull private final ValueLookup valueLookup;
    @Nullable public final Resources resources;

    public ScreenInfoCollector(@NonNull Context context, @NonNull ValueLookup valueLookup) {
        this.resources = context.getResources();
        this.valueLookup = valueLookup;
    }

    @Override
    @NonNull
    public final String getName() {
        return "screenInfo";
    }

    @Override
    @NonNull
    public final Object call() {
        return getScreenInfo();
    }

    @Override public final void
    collect(@NonNull DataSink sink) {
        sink.putScreenInfo(getScreenInfo());
    }

    @NonNull
    public final ScreenInfo getScreenInfo() {
        Resources res = resources;
        // The resources field may be null. In that case a default ScreenInfo is returned and no
        // timestamp is read.
        if (res != null) {
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            long timestamp = valueLookup.currentTimeMillis().longValue();
            return new ScreenInfo(displayMetrics.widthPixels,
                    displayMetrics.heightPixels, displayMetrics.density, timestamp);
        }
        return new ScreenInfo();
    }
}
