package com.lannono.sdk.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the class loader of the Callsign SDK's hidden-string helpers (vendor code that can't
 * be had). No decoding class is bundled, so none is handed out.
 */
public final class ReflectionLoader {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private ReflectionLoader() {
    }

    public static Object loadClass(int id, int length, char key) {
        throw new UnsupportedOperationException("The SDK's string-decoding classes are not bundled");
    }
}
