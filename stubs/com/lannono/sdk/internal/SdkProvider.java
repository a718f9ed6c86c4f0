package com.lannono.sdk.internal;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Stand-in for the Callsign SDK's provider of device checks and of the flow's requirement handlers (vendor code that
 * can't be had; the handlers are the UI presenter's): its screen-lock checker
 * asks the platform's KeyguardManager whether a PIN, pattern or password secures the device.
 */
public final class SdkProvider {
    private static final SdkProvider INSTANCE = new SdkProvider();
    private static final ScreenLockChecker SCREEN_LOCK_CHECKER = context -> {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isDeviceSecure();
    };

    private SdkProvider() {
    }

    public static SdkProvider getInstance() {
        return INSTANCE;
    }

    public static ScreenLockChecker getScreenLockChecker() {
        return SCREEN_LOCK_CHECKER;
    }

    /** The requirement handlers registered for the flow, as the UI presenter hands them out. */
    public com.lannono.sdk.authentication.ui.common.presentation.UiPresenter values() {
        return SdkComponent.getInstance().createPresenter();
    }

    /** A failed stream of the SDK's screens: logged. */
    public void handleError() {
        InternalLogger.getInstance().log("SDK stream failed");
    }
}
