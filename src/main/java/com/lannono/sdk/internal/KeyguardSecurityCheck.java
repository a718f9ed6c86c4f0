package com.lannono.sdk.internal;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Reports whether the device has a secure lock screen; treated as secure when no
 * {@link KeyguardManager} is available.
 */
public final class KeyguardSecurityCheck implements isInitializationComplete {
    @NonNull
    private final Context getDisplayValue;

    public KeyguardSecurityCheck(@NonNull Context context) {
        this.getDisplayValue = context;
    }

    @Override
    public final boolean AuthenticatorChallengeData() {
        KeyguardManager keyguardManager = (KeyguardManager) this.getDisplayValue.getSystemService("keyguard");
        if (keyguardManager == null || keyguardManager.isKeyguardSecure()) {
            return true;
        }
        return false;
    }
}
