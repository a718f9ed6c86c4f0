/*
 * An OkHttp interceptor that passes every request on unchanged and returns the chain's response,
 * advancing shared static counters before and after. Its static initializer fills the key fields,
 * decodes a string through decodeString and looks up a Charset by that name. decodeString
 * transforms input chars in pairs over repeated rounds. Each half-round invokes a static method
 * found by reflection and memoized in PendingRequest.methodCache, and a second cached method
 * advances the StringCipherState cursor between pairs. The counters stateA to stateD are plain
 * static values shared by all these paths without synchronization.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

public final class ErrorCallbackWithDetails implements Interceptor {
    private volatile int cacheState = 0;
    /**
     * Logger given at construction; the no-argument constructor supplies the shared
     * ErrorLogger.getId instance.
     */
    private final ErrorLogger logger;
    public static int keyLength;
    /**
     * Set by initKeys; decodeMethodName reads this array as a table of increments added to a
     * running value.
     */
    public static byte[] keyBytes;
    /**
     * Four 16-bit keys set by initCharKeys. A and D feed the first half of each decodeString
     * round, and B and C feed the second half.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    /**
     * Counters kept in 0..127 by their % 128 updates. Their parity picks branches in decodeString
     * and in the static initializer.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    public ErrorCallbackWithDetails() {
        this(ErrorLogger.getId);
    }

    public ErrorCallbackWithDetails(ErrorLogger logger) {
        this.logger = logger;
    }

    static {
        // initKeys and initCharKeys must run before decodeString, which reads keyBytes and the
        // char keys.
        initKeys();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initCharKeys();
        // The decoded string's length; decodeString builds its result from exactly this many chars
        // of its output array.
        int length = 5 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decodeString("", length, result);
        // Charset.forName throws for an unknown or illegal name, so a bad result here fails class
        // initialization.
        Charset.forName(((String) result[0]).intern());
        // decodeString changes only stateA and stateB, so stateC is still 0 here and counter is
        // 97. stateD becomes 97, and because 97 is odd the throw is skipped.
        int counter = stateC + 97;
        stateD = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The counters move before and after proceed; the request and the response themselves are
        // not touched.
        stateD = (stateC + 51) % 128;
        Response response = chain.proceed(chain.request());
        stateC = (stateD + 51) % 128;
        return response;
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyLength = 17;
    }

    static void initCharKeys() {
        charKeyC = 2339;
        charKeyA = 58175;
        charKeyD = 14304;
        charKeyB = 59605;
    }

    // Decodes an obfuscated string two chars at a time through 16 reflectively invoked rounds.
    private static void decodeString(String input, int length, Object[] out) {
        try {
            Object chars;
            // A null input leaves source null, so reading source.length below throws
            // NullPointerException.
            if (input != null) {
                int counter = stateB + 11;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    chars = input.toCharArray();
                    int unused = 72 / 0;
                } else {
                    chars = input.toCharArray();
                }
            } else {
                chars = input;
            }
            char[] source = (char[]) chars;
            // The cursor shared with the reflective helper; nothing in this loop advances it
            // directly.
            StringCipherState position = new StringCipherState();
            char[] decoded = new char[source.length];
            position.position = 0;
            char[] block = new char[2];
            while (true) {
                int index = position.position;
                // In the even branch each pass reads two chars, so the input length must be even:
                // with an odd length, the read of source[index + 1] runs past the end and throws.
                if (index < source.length) {
                    int counter = stateB + 105;
                    stateA = counter % 128;
                    int round;
                    // On an odd counter, the pair comes from source[index] and source[0] (index %
                    // 1 is always 0), and round starts at 1, so only 15 rounds run.
                    if (counter % 2 != 0) {
                        block[1] = source[index];
                        block[0] = source[index % 1];
                        round = 1;
                    } else {
                        block[0] = source[index];
                        index++;
                        block[1] = source[index];
                        round = 0;
                    }
                    // sum starts at 58224 and drops by 40503 per round, to 17721 after the first
                    // round. It is an int, so later rounds make it negative.
                    int sum = 58224;
                    for (; round < 16; round++) {
                        stateB = (stateA + 7) % 128;
                        char right = block[1];
                        char left = block[0];
                        // Additive operators bind tighter than ^, so this is (left + sum) ^ ((left
                        // << 4) + k), where k is the low 16 bits of charKeyA XOR the long
                        // constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyA ^ 0xe815a376680cf0a8L);
                        int shifted = left >>> 5;
                        char keyD = charKeyD;
                        char first;
                        Map<Integer, Object> cache;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyD;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // Methods are memoized under integer keys. Both half-rounds use key
                            // 419460076, so the second lookup finds the Method stored by the
                            // first.
                            cache = PendingRequest.methodCache;
                            Object method = cache.get(419460076);
                            if (method == null) {
                                // The class comes from PendingRequest.loadClass with three
                                // computed arguments, and its method is looked up with four int
                                // parameters.
                                Class type = (Class) PendingRequest.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                        + 101, View.getDefaultSize(0, 0) + 41,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 4079));
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = type.getMethod("", paramTypes);
                                cache.put(419460076, method);
                            }
                            // The invoked method returns a boxed Character, and assigning it to a
                            // char unboxes it.
                            first = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The first result replaces block[1] and feeds the second half-round,
                        // whose result replaces block[0]. The halves depend on each other in this
                        // order.
                        block[1] = first;
                        char other = block[0];
                        int mixedSecond = first + sum
                                ^ (first << 4) + (char) (int) (charKeyB ^ 0xe815a376680cf0a8L);
                        int shiftedSecond = first >>> 5;
                        char keyC = charKeyC;
                        char second;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyC;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) other;
                            Object method = cache.get(419460076);
                            if (method == null) {
                                int typeId = -16777115 - Color.rgb(0, 0, 0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) PendingRequest.loadClass(typeId,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 40,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4078));
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = type.getMethod("", paramTypes);
                                cache.put(419460076, method);
                            }
                            second = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[0] = second;
                        sum -= 40503;
                    }
                    // Writes go to the cursor value read before the rounds, which no round
                    // changes.
                    int offset = position.position;
                    decoded[offset] = block[0];
                    decoded[offset + 1] = block[1];
                    try {
                        // The loop only ends when this call moves position.position to at least
                        // source.length, since nothing else here changes the cursor.
                        Object[] args = {position, position};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(-1648063615);
                        if (method == null) {
                            int typeId = KeyEvent.normalizeMetaState(0) + 263;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) PendingRequest.loadClass(typeId,
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 54,
                                    (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            // With length 0, end is 0, so decodeMethodName writes a single byte
                            // and returns before reading keyBytes.
                            decodeMethodName(zero, same, (byte) (same - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1648063615, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // A length larger than decoded's size makes the String constructor throw instead
                // of returning.
                out[0] = new String(decoded, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            // An unchecked rethrow lets checked exceptions from reflection leave this method,
            // which declares none, unchanged.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the running sum of the key bytes.
    private static void decodeMethodName(int length, short start, byte offset, Object[] out) {
        byte[] source = keyBytes;
        // The output holds length * 2 + 1 bytes. Each byte is the running value before the next
        // table entry is added.
        int end = length * 2;
        int index = offset + 4;
        int value = start * 4 + 119;
        byte[] result = new byte[end + 1];
        int position;
        // Without a table, value restarts at end + index. The loop still reads source whenever end
        // is above 0.
        if (source == null) {
            value = end + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == end) {
                // new String(bytes, 0) uses the hibyte constructor, so each byte becomes a char
                // with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            // index starts at offset + 4 and is incremented before each read, so the first entry
            // read is keyBytes[offset + 5].
            index++;
            value += source[index];
            position = next;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through as it is. The RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public interface ErrorLogger {
        /**
         * Shared default logger, created once when the interface is initialized.
         */
        ErrorLogger getId = (new DefaultErrorCallback());

        /**
         * Sends the message through OkHttp's Platform logger at level 4 without a throwable.
         */
        private static void logError(String message) {
            Platform.get().log(message, 4, null);
        }
    }
}
