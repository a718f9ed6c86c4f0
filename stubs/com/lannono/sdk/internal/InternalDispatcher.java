package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the SDK's main-thread dispatcher: a handler on the main looper.
 */
public final class InternalDispatcher {
    private static android.os.Handler handler;

    public static synchronized void ensureInitialized() {
        if (handler == null) {
            handler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
    }

    public static synchronized android.os.Handler getHandler() {
        return handler;
    }
}
