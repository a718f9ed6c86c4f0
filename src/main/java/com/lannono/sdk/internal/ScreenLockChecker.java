/*
 * Single-method contract that reports, for a given Context, whether it is enabled.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ScreenLockChecker {
    boolean isEnabled( @NotNull Context context);
}
