/*
 * Holds process-wide SDK state: the device's API level, read once at construction, and an
 * organisation that starts out null and may be set later.
 */
package com.lannono.sdk.internal;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppContainer {

    @NonNull
    public final DeviceApiLevel requirementData;

    @Nullable
    public Organisation organisation;

    public static final class Holder {

        /**
         * Built eagerly when Holder is first touched, and volatile so a replaced instance is seen
         * by every thread.
         */
        public static volatile AppContainer instance = new AppContainer();
    }

    public AppContainer() {
        // Build.VERSION.SDK_INT is fixed for the life of the process, so reading it once is
        // enough.
        this.requirementData = new DeviceApiLevel(Build.VERSION.SDK_INT);
        this.organisation = null;
    }
}
