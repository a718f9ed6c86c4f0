/*
 * Holds a single process-wide, nullable ApplicationInfo in a public static field for shared
 * access.
 */
package com.lannono.sdk.internal;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

public final class AppInfoHolder {
    @Nullable
    public static ApplicationInfo applicationInfo;
}
