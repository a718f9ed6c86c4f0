/*
 * Calls static methods by reflection. Each entry point looks up a Method in
 * PendingRequest.methodCache under a fixed int key. On a miss, it loads a class through
 * PendingRequest.loadClass, resolves the method by name and parameter types, and caches it.
 * Exceptions are unwrapped to their cause and rethrown unchecked, so callers see the original
 * throwable.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectionInvoker extends Exception {
    public static final int ENCODED_OFFSET=88;
    public static final byte[] ENCODED_BYTES=new byte[] {};
    public static long invokeLongMethod(int x) {
        try {
            try {
                Object[] args = {x};
                Map<Integer, Object> cache = PendingRequest.methodCache;
                Object method = cache.get(-1868406680);
                // The lookup runs only on the first call for each key; the cache map is shared
                // through PendingRequest, so each key must map to exactly one method.
                if (method == null) {
                    int methodId=1873 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int paramsCount=View.resolveSize(0, 0) + 53;
                    float length = PointF.length(0.0F, 0.0F);
                    char classId = (char)(length > 0.0F ? 1 : (length == 0.0F ? 0 : -1));
                    Class cls = (Class)PendingRequest.loadClass(methodId, paramsCount, classId);
                    byte shift = (byte) 0;
                    byte offset = (byte) shift;
                    Object[] decoded = new Object[1];
                    decodeString(shift, offset, (byte) offset, decoded);
                    method = cls.getMethod((String) decoded[0], int.class);
                    cache.put(-1868406680, method);
                }

                return (long)((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps anything the target throws in InvocationTargetException, so its
                // cause is rethrown instead; a throwable without a cause propagates as it is.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public static void invokeVoidMethod(Object param0, Object param1) {
        try {
            try {
                Object[] args = {param0, param1};
                Map<Integer, Object> cache = PendingRequest.methodCache;
                Object method = cache.get(-219139667);
                if (method == null) {
                    int methodId=Color.green(0) + 2792;
                    int paramsCount=(ViewConfiguration.getTouchSlop() >> 8) + 67;
                    char classId = (char)((ViewConfiguration.getEdgeSlop() >> 16) + 57242);
                    Class cls = (Class)PendingRequest.loadClass(methodId, paramsCount, classId);
                    method = cls.getMethod("", Object.class, Object.class);
                    cache.put(-219139667, method);
                }

                ((Method) method).invoke(null, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Writes into out[0] a String built by subtracting successive ENCODED_BYTES entries from a
     * running value; with length 0 the loop stores one byte and stops before reading the table.
     */
    private static void decodeString(short length, byte shift, int offset, Object[] out) {
        byte[] encoded = ENCODED_BYTES;
        int scaledLength = length * 4;
        int position = 3 - offset * 3;
        int value = shift * 3 + 98;
        int index = 0;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        if (encoded == null) { value += -position; }
        for (;;) {
            result[index] = (byte) value;
            if (index == last) break;
            value += -encoded[++position];
            index++;
        }
        out[0] = new String(result, 0);
    }
}
