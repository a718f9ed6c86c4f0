/*
 * Computes a long from a current time, a window start, a window size and an hour count by
 * forwarding all four to a static method found by reflection. PendingRequest.loadClass supplies
 * the class, and decodeName rebuilds the method name from the bytes table. The Method is then
 * cached in PendingRequest.methodCache under a fixed key, so only the first call pays for the
 * lookup. Failures from the call are unwrapped to their cause and rethrown unchecked.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Map;

public final class TimeWindowUtil {

    /**
     * Byte table that decodeName steps through.
     */
    public static final byte[] bytes = {};
    public static final int Constant;

    static {
        Constant = 244;
    }

    // Rebuilds a reflective method name from bytes.
    private static void decodeName(byte lengthKey, int valueKey, byte offsetKey, Object[] out) {
        // The result holds 1 - 2 * lengthKey bytes, so lengthKey must not be positive. The first
        // byte is 3 * valueKey + 99. Each later byte is the previous one minus the next table
        // entry, read from index 3 * offsetKey + 4 onward.
        int pos = offsetKey * 3 + 4;
        byte[] data = bytes;
        int value = valueKey * 3 + 99;
        int span = lengthKey * 2;
        byte[] result = new byte[1 - span];
        int end = 0 - span;
        int index;
        if (data == null) {
            int first = pos;
            index = 0;
            pos++;
            value = end + -first;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // The byte at index is written before the check, so position end is included. The
            // String is built with high byte 0, so each byte becomes a char in 0..255.
            if (index == end) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte next = data[pos];
            pos++;
            value += -next;
        }
    }

    // Delegates to a reflectively resolved (long, long, long, int) method.
    public static long computeTimeWindow(long currentTime, long windowStart, long windowSize, int timeWindowCountHours) {
        try {
            try {
                // The argument order must match the parameter types declared below (long, long,
                // long, int). invoke unboxes the boxed Long and Integer values.
                Object[] args = new Object[4];
                args[3] = timeWindowCountHours;
                args[2] = windowSize;
                args[1] = windowStart;
                args[0] = currentTime;
                Map<Integer, Object> map = PendingRequest.methodCache;
                Object method = map.get(-2108775752);
                // The class lookup and getMethod run only when the cache has no entry, after which
                // every call goes straight to invoke.
                if (method == null) {
                    int classIndex = 2659 - View.resolveSize(0, 0);
                    int nameLength = 51 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class target = (Class) PendingRequest.loadClass(classIndex, nameLength,
                            (char) (13703 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                    byte zero = (byte) 0;
                    byte key = (byte) zero;
                    Object[] name = new Object[1];
                    decodeName(zero, key, (byte) key, name);
                    String methodName = (String) name[0];
                    Class[] types = new Class[4];
                    Class<Long> longType = long.class;
                    types[0] = longType;
                    types[1] = longType;
                    types[2] = longType;
                    types[3] = int.class;
                    method = target.getMethod(methodName, types);
                    map.put(-2108775752, method);
                }
                // The boxed result is unboxed, so a null return would raise NullPointerException
                // here.
                return (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Rethrows the cause of the reflective wrapper when there is one, so callers see
                // the helper's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            // Lets the checked Throwable escape a method that declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
