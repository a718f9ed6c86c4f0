/*
 * Exposes integer probes that forward to static methods found by reflection, each resolved once
 * and cached under its own key in the shared PendingRequest.methodCache. Classes come from
 * PendingRequest.loadClass and method names from decodeString over the static byte table.
 * lookupStatic passes only an int, while resolveWithContext and resolveAlternate also pass the
 * stored Context, and the two probe methods delegate to those two. Each lookup wraps any failure,
 * including one raised inside the target method, in LookupFailedException.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveLookup implements ValueProbe {
    /**
     * Byte table read by decodeString and, for the seeds, by the lookups.
     */
    public static final byte[] encodedBytes = {};
    public static final int stringKey;

    /**
     * Passed as the first argument to both context lookups.
     */
    @NonNull
    private final Context context;

    static {
        stringKey = 81;
    }

    public ReflectiveLookup(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Builds a method name from the encoded byte table; the result is written to {@code result[0]}.
     */
    private static void decodeString(int valueSeed, int offsetSeed, short lengthSeed, Object[] result) {
        // The seeds map linearly: the start index is 18 - 14*offsetSeed, the length is 29 -
        // 14*lengthSeed and the first value is 4*valueSeed + 103. For example, lengthSeed 1 gives
        // 15 bytes and lengthSeed 2 gives 1 byte.
        int dataIndex = 18 - offsetSeed * 14;
        byte[] data = encodedBytes;
        int length = 29 - lengthSeed * 14;
        int value = valueSeed * 4 + 103;
        byte[] bytes = new byte[length];
        decode: {
            int step;
            int count;
            if (data == null) {
                step = length;
                count = 0;
            } else {
                // The first byte is the start value. Each later byte subtracts the next table
                // entry from the previous byte.
                int pos = 0;
                count = pos + 1;
                bytes[pos] = (byte) value;
                if (count == length) {
                    break decode;
                }
                step = data[dataIndex];
            }
            while (true) {
                value += -step;
                dataIndex++;
                int pos = count;
                count = pos + 1;
                bytes[pos] = (byte) value;
                if (count == length) {
                    break;
                }
                step = data[dataIndex];
            }
        }
        // The hibyte constructor maps each byte to a char whose high byte is 0.
        result[0] = new String(bytes, 0);
    }

    /**
     * Calls a static int-to-int method found by reflection. Class loading and name decoding happen
     * only while the cache lacks its key, and later calls reuse the cached Method.
     */
    public static int lookupStatic(int sourceInt) {
        try {
            Object[] args = {sourceInt};
            Map<Integer, Object> cache = PendingRequest.methodCache;
            Object method = cache.get(-1997123498);
            if (method == null) {
                int classKey = ExpandableListView.getPackedPositionChild(0L) + 264;
                int classLength = 54 - ExpandableListView.getPackedPositionChild(0L);
                float length = PointF.length(0.0F, 0.0F);
                Class targetClass = (Class) PendingRequest.loadClass(classKey, classLength, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                byte[] data = encodedBytes;
                byte first = (byte) data[37];
                byte second = (byte) data[22];
                Object[] name = new Object[1];
                decodeString(first, second, (byte) second, name);
                // getMethod matches the exact signature, so the target must be a public method
                // taking a primitive int.
                method = targetClass.getMethod((String) name[0], int.class);
                cache.put(-1997123498, method);
            }
            return (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Unwraps InvocationTargetException to its cause, so LookupFailedException wraps the
            // target's own exception rather than the reflection wrapper.
            try {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            } catch (Throwable e1) {
                throw new LookupFailedException(e1);
            }
        }
    }

    /**
     * Follows the lookupStatic pattern but passes (Context, int) to a separately cached method.
     * Both decodeString seeds here come from table entry 37.
     */
    public final int resolveWithContext(final int sourceInt) {
        try {
            Context context = this.context;
            try {
                Object[] args = new Object[2];
                args[1] = sourceInt;
                args[0] = context;
                Map<Integer, Object> cache = PendingRequest.methodCache;
                Object method = cache.get(1099866381);
                if (method == null) {
                    Class targetClass = (Class) PendingRequest.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 318,
                            51 - (android.os.Process.myPid() >> 22), (char) (Color.rgb(0, 0, 0) + 16816500));
                    byte first = (byte) encodedBytes[37];
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeString(first, second, (byte) second, name);
                    method = targetClass.getMethod((String) name[0], Context.class, int.class);
                    cache.put(1099866381, method);
                }
                return (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            // The outer catch turns both reflective errors and the unwrapped cause into one
            // unchecked LookupFailedException.
            throw new LookupFailedException(e);
        }
    }

    /**
     * Differs from resolveWithContext in its cache key, its class parameters and its use of entry
     * 22 for the offset and length seeds. It therefore resolves its own method with the same
     * (Context, int) signature.
     */
    public final int resolveAlternate(final int sourceInt) {
        try {
            Context context = this.context;
            try {
                Object[] args = new Object[2];
                args[1] = sourceInt;
                args[0] = context;
                Map<Integer, Object> cache = PendingRequest.methodCache;
                Object method = cache.get(-573239273);
                if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class targetClass = (Class) PendingRequest.loadClass((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 369, Gravity.getAbsoluteGravity(0, 0) + 33,
                            (char) (38732 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                    byte[] data = encodedBytes;
                    byte first = (byte) data[37];
                    byte second = (byte) data[22];
                    Object[] name = new Object[1];
                    decodeString(first, second, (byte) second, name);
                    method = targetClass.getMethod((String) name[0], Context.class, int.class);
                    cache.put(-573239273, method);
                }
                return (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            throw new LookupFailedException(e);
        }
    }

    /** The pin-length probe is the first context lookup. */
    @Override
    public final int probePinLength(final int value) {
        return resolveWithContext(value);
    }

    /** The availability probe is the alternate context lookup. */
    @Override
    public final int probeAvailability(final int value) {
        return resolveAlternate(value);
    }
}
