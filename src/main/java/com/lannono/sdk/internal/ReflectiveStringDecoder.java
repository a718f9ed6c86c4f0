/*
 * Acts as a SelectionDataType task that looks up a set of keys through the feature flags'
 * keySetProvider and reports both the set and how long the step took to a TaskScheduler. The label
 * for that duration comes from decodeString, which turns a run of encodedChars into a String using
 * three transform methods. Those methods are loaded by reflection through PendingRequest and
 * cached in PendingRequest.methodCache under fixed integer keys. setCallback supplies the options
 * passed to observeKeys, so it is meant to run before execute or call; until then pendingCallback
 * is null. The static counter pairs are rotated modulo 128 on each call, and the parity of each
 * sum chooses between the two code branches.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public final class ReflectiveStringDecoder extends SelectionDataType {

    /**
     * A byte table read by decodeName, filled in by initNameBytes from the static initializer.
     */
    public static byte[] nameBytes = null;
    public static int nameSeed = 0;
    /**
     * decodeCounter and decodeCounterNext are rotated only by decodeString. Each update stores
     * (other + constant) % 128, which keeps them in the range 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * Rotated by describe, execute, setCallback, loadIds and call, in the same modulo-128 way as
     * the decode counters.
     */
    private static int counter;
    private static int counterNext;
    /**
     * The source characters that decodeString reads, at positions offset to offset+length-1.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the second transform step for every character.
     */
    private static long decodeKey;
    @Nullable
    private KeyQuery.Options pendingCallback;
    @NonNull
    private final FeatureFlagsState featureFlags;
    @NonNull
    private final Stopwatch bundle;

    static {
        initNameBytes();
        decodeCounter = 0;
        decodeCounterNext = 1;
        counter = 0;
        counterNext = 1;
        encodedChars = new char[]{};
        decodeKey = 796062555385977207L;
    }

    public ReflectiveStringDecoder(@NonNull FeatureFlagsState featureFlagsState) {
        this.featureFlags = featureFlagsState;
        AppContainer appContainer = AppContainer.Holder.instance;
        // Each instance gets its own Stopwatch, so concurrent instances do not overwrite one
        // another's start times.
        this.bundle = new Stopwatch();
    }

    @NonNull
    @Override
    public final String describe() {
        int i = counterNext + 67;
        counter = i % 128;
        Object result;
        if (i % 2 != 0) {
            int length = 31 << ViewConfiguration.getScrollDefaultDelay() + 6;
            android.os.Process.myTid();
            // With size 0 and a measure spec of 0 (UNSPECIFIED), getDefaultSize returns 0, so
            // decoding starts at the beginning of encodedChars.
            int offset = View.getDefaultSize(0, 0);
            Object[] objArr = new Object[1];
            decodeString(length, (char) 0, offset, objArr);
            result = objArr[0];
        } else {
            // Shifting the scroll delay right by 16 yields 0 for any delay under 65536 ms, which
            // gives a length of 16.
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
            char key = (char) (android.os.Process.myTid() >> 22);
            int offset = View.getDefaultSize(0, 0);
            Object[] objArr = new Object[1];
            decodeString(length, key, offset, objArr);
            result = objArr[0];
        }
        // intern returns the canonical instance, so repeated describe calls return the same String
        // reference.
        return ((String) result).intern();
    }

    @Override
    public final void execute(@NonNull TaskScheduler collector) {
        int i = counterNext + 73;
        counter = i % 128;
        String displayValue;
        long elapsed;
        if (i % 2 != 0) {
            this.bundle.startMillis = SystemClock.uptimeMillis();
            collector.putValue(loadIds());
            displayValue = describe();
            Stopwatch timing = this.bundle;
            elapsed = SystemClock.uptimeMillis() * timing.startMillis;
        } else {
            // The start time is taken before the key lookup and the label decode, so the reported
            // duration includes both steps.
            this.bundle.startMillis = SystemClock.uptimeMillis();
            collector.putValue(loadIds());
            displayValue = describe();
            Stopwatch timing = this.bundle;
            // Elapsed time in milliseconds of uptime; a start of 5000 and an end reading of 5030
            // give 30.
            elapsed = SystemClock.uptimeMillis() - timing.startMillis;
        }
        // The duration is filed under the decoded label, after the key set has already been handed
        // to the collector.
        collector.putDuration(displayValue, elapsed);
    }

    public final void setCallback(@NonNull KeyQuery.Options id) {
        int i = counter;
        this.pendingCallback = id;
        // Besides storing the options, setCallback advances counterNext, which changes the branch
        // the next call takes.
        counterNext = (i + 17) % 128;
    }

    private Set<String> loadIds() {
        int i = counter + 71;
        counterNext = i % 128;
        Set set;
        if (i % 2 == 0) {
            set = (Set) this.featureFlags.keySetProvider.observeKeys(this.pendingCallback).blockingGet();
            int i2 = 46 / 0;
        } else {
            // blockingGet makes the calling thread wait until observeKeys yields its result, so
            // this should not run on a thread that must stay responsive.
            set = (Set) this.featureFlags.keySetProvider.observeKeys(this.pendingCallback).blockingGet();
        }
        int i3 = counter + 59;
        counterNext = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return set;
    }

    // Decodes a run of encodedChars; each step calls transform methods that are
    // looked up reflectively and cached in PendingRequest.methodCache.
    private static void decodeString(int length, char key, int offset, Object[] objArr) {
        try {
            // holder.index is the loop counter for both passes; it is never incremented here and
            // is advanced only by the third reflective method, which receives the holder.
            DecodeState holder = new DecodeState();
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                int index = holder.index;
                if (index < length) {
                    char encoded = encodedChars[offset + index];
                    Map<Integer, Object> cache;
                    Long raw;
                    try {
                        Object[] args = {(int) encoded};
                        cache = PendingRequest.methodCache;
                        // Each method is looked up once per key in the shared cache and then
                        // reused on later calls; the first lookup pays the cost of loadClass,
                        // decodeName and getMethod.
                        Object method = cache.get(-1868406680);
                        if (method == null) {
                            // The terms built from platform calls with zero or empty arguments,
                            // and from the sign of uptimeMillis, evaluate to fixed values on a
                            // running device, so the class arguments do not vary between calls.
                            int classIndex = 1873 - Color.argb(0, 0, 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) PendingRequest.loadClass(classIndex,
                                    54 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-1868406680, method);
                        }
                        raw = (Long) ((Method) method).invoke(null, args);
                        raw.longValue();
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause makes the target's own
                        // error propagate instead of the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    long position = holder.index;
                    long decodeKey = ReflectiveStringDecoder.decodeKey;
                    long value;
                    try {
                        // The second step receives the first step's result, the character's
                        // position, decodeKey and key as (long, long, long, int), matching the
                        // parameter types used in the getMethod lookup below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = decodeKey;
                        args[1] = position;
                        args[0] = raw;
                        Object method = cache.get(-2108775752);
                        if (method == null) {
                            int classIndex = 2658 - TextUtils.lastIndexOf("", '0', 0);
                            int classSpan = TextUtils.indexOf("", "", 0, 0) + 52;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) PendingRequest.loadClass(classIndex, classSpan,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13701));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            cache.put(-2108775752, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // values holds one long per output character, which is filled in during this
                    // first pass and read during the second.
                    values[index] = value;
                    try {
                        Object[] args = {holder, holder};
                        Object method = cache.get(-219139667);
                        if (method == null) {
                            int classIndex = 2792 - ExpandableListView.getPackedPositionGroup(0L);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) PendingRequest.loadClass(classIndex,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 67,
                                    (char) (android.os.Process.getGidForName("") + 57243)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-219139667, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                char[] chars = new char[length];
                // The second pass resets the shared index to 0 and reuses the same advance method
                // to walk values again.
                holder.index = 0;
                decodeCounter = (decodeCounterNext + 11) % 128;
                while (true) {
                    int charIndex = holder.index;
                    if (charIndex < length) {
                        int i4 = decodeCounter + 85;
                        decodeCounterNext = i4 % 128;
                        if (i4 % 2 == 0) {
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = {holder, holder};
                                Map<Integer, Object> cache = PendingRequest.methodCache;
                                Object method = cache.get(-219139667);
                                if (method == null) {
                                    method = ((Class) PendingRequest.loadClass(2792 - Gravity.getAbsoluteGravity(0, 0),
                                            66 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (TextUtils.indexOf("", '0', 0) + 57243)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-219139667, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of each value; for example 0x10041
                        // becomes 0x0041.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = {holder, holder};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(-219139667);
                            if (method == null) {
                                method = ((Class) PendingRequest.loadClass(TextUtils.indexOf("", "", 0, 0) + 2792,
                                        View.resolveSizeAndState(0, 0, 0) + 67, (char) (Color.argb(0, 0, 0, 0) + 57242)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-219139667, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    String decoded = new String(chars);
                    int i5 = decodeCounterNext + 43;
                    decodeCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw null;
                    }
                    // The result goes out through objArr[0], because the method returns void.
                    objArr[0] = decoded;
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Every Throwable, including checked ones raised by reflection, leaves the method
            // unchanged through rethrow, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count*4+1 bytes: the first is base+98, and each later byte adds the next nameBytes
     * entry, starting at index 4 - start*4. For example, count=1, start=0, base=2 begins at 100
     * and then adds nameBytes[4] through nameBytes[7]. new String(bytes, 0) maps each byte to a
     * char in the range 0..255, using a high byte of 0.
     */
    private static void decodeName(int count, byte start, int base, Object[] objArr) {
        int position = 3 - start * 4;
        byte[] bytes = nameBytes;
        int current = base + 98;
        int last = count * 4;
        byte[] out = new byte[last + 1];
        int i;
        if (bytes == null) {
            i = 0;
            current += last;
        } else {
            i = 0;
        }
        while (true) {
            out[i] = (byte) current;
            if (i == last) {
                objArr[0] = new String(out, 0);
                return;
            }
            position++;
            i++;
            current += bytes[position];
        }
    }

    /**
     * Runs first in the static initializer, before any decodeName call reads nameBytes.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 218;
    }

    @Override
    public final Object call() {
        int i = counter + 11;
        counterNext = i % 128;
        Set<String> loadIds;
        if (i % 2 == 0) {
            loadIds = loadIds();
            int i2 = 22 / 0;
        } else {
            loadIds = loadIds();
        }
        return loadIds;
    }

    /**
     * T is inferred as an unchecked exception at the call site and the cast is erased at runtime,
     * so any Throwable is thrown as it is. The RuntimeException return type lets callers write
     * "throw rethrow(e)" so that the compiler treats the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
