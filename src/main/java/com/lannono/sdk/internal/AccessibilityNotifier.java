/*
 * Posts a view-focused accessibility event for a view one second after the call, on a handler
 * taken from InternalDispatcher when the class loads.
 */
package com.lannono.sdk.internal;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

public final class AccessibilityNotifier {
    private static Handler handler;

    public static void sendDelayed(@NonNull final View view) {
        handler.postDelayed(() -> sendEvent(view), 1000L);
    }

    private static void sendEvent(View view) {
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
        view.sendAccessibilityEvent(8);
    }

    static {
        InternalDispatcher.ensureInitialized();
        handler = InternalDispatcher.getHandler();
    }
}
