/*
 * Looks up strings through an AttributeStore and substitutes a locally rebuilt fallback string
 * when the lookup fails. decodeValue also passes the looked-up string to hexConverter.d.
 * decodeChars and buildDecodedString rebuild the fallback, and the names of the helper methods it
 * calls reflectively, from the static tables encodedChars and decodeKey. The resolved Method
 * objects are cached in PendingRequest.methodCache, so later calls reuse them. The static
 * initializer fills both tables before any of this can run, and most methods also step the static
 * counters, which every instance shares.
 */
package com.lannono.sdk.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.util.HexConverter;

import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Map;

public class TextDecryptor {

    /**
     * Source of the queries used by resolveValue and resolveId.
     */
    @NonNull
    private final AttributeStore attributes;
    private HexConverter hexConverter;

    /**
     * Counters updated as (other + constant) % 128 from non-negative values, so after each update
     * they stay within 0..127. Several branches test whether an intermediate sum is even. All
     * instances share these counters.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int seqA = 0;
    private static int seqB = 1;

    static {
        // The tables must be filled first, because decodeChars and buildDecodedString read them
        // and would otherwise see null arrays.
        initKeys();
        initEncodedChars();
        // With seqA still 0, step is 49, so seqB becomes 49, and the odd step means the branch
        // below is not taken.
        int step = seqA + 49;
        seqB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public TextDecryptor(@NonNull AttributeStore attributes, @NonNull HexConverter hexConverter) {
        this.attributes = attributes;
        this.hexConverter = hexConverter;
    }

    /**
     * Returns a non-null lookup result unchanged. For null, it rebuilds the fallback with
     * decodeChars and returns its interned form. resolveValue and resolveId use this as the map
     * step of their lookups.
     */
    @NonNull
    private static String internDecoded(@Nullable String s) {
        int i = seqB;
        seqA = (i + 19) % 128;
        if (((i + 19) % 128) % 2 != 0) {
            int d = 59 / 0;
            if (s != null) {
                return s;
            }
        } else if (s != null) {
            return s;
        }
        // An empty parameter array is passed on, and decodeChars reads pars[0] through pars[3]
        // from it.
        int[] seg = {};
        Object[] out = new Object[1];
        decodeChars(true, "", seg, out);
        String result = ((String) out[0]).intern();
        seqA = (seqB + 71) % 128;
        return result;
    }

    /**
     * Runs from doOnError in the lookup chains, before onErrorReturnItem turns the failure into
     * the fallback string. It fetches the EventTracker from SdkComponents and otherwise leaves the
     * error unhandled.
     */
    private static void handleError(@NonNull Throwable e) {
        int i = seqA + 41;
        seqB = i % 128;
        if (i % 2 == 0) {
            SdkComponents.getInstance().getEventTracker();
            throw null;
        }
        SdkComponents.getInstance().getEventTracker();

        seqB = (seqA + 53) % 128;
    }

    /**
     * Character table that decodeChars maps, slices and rearranges. It stays null until
     * initEncodedChars runs.
     */
    private static char[] encodedChars;
    /**
     * Bytes that buildDecodedString steps through. Its length also feeds the name arguments used
     * in the chaining stage of decodeChars.
     */
    public static byte[] decodeKey;
    public static int decodeOffset;

    /**
     * Called once from the static initializer, and it replaces any previous contents.
     */
    static void initKeys() {
        decodeKey = new byte[] {
        };
        decodeOffset = 106;
    }

    static void initEncodedChars() {
        encodedChars = new char[] {
        };
    }

    // Rebuilds a string from the character table: the table is mapped, sliced, chained,
    // rotated, optionally reversed and finally shifted back by pars[2].
    private static void decodeChars(boolean loop, String in, int[] pars, Object[] out) {
        // pars must hold at least four entries, read as offset, length, delta and rotation, or the
        // reads below throw.
        try {
            // Each byte of in later selects, for one position, which two-argument helper combines
            // that character with the previous output. A null in skips the chaining stage.
            byte[] flags = in != null ? in.getBytes("") : null;
            ExternalAuthFragmentFactory counter = new ExternalAuthFragmentFactory();
            int offset = pars[0];
            int length = pars[1];
            int delta = pars[2];
            int rotation = pars[3];
            char[] chars = encodedChars;
            // If the table is null, the mapping is skipped and arraycopy below receives null and
            // throws.
            if (chars != null) {
                stateA = (stateB + 89) % 128;
                int total = chars.length;
                char[] mapped = new char[total];
                for (int idx = 0; idx < total; idx++) {
                    char current = chars[idx];
                    char mappedChar;
                    try {
                        Object[] args = {(int) current};
                        Map<Integer, Object> map = PendingRequest.methodCache;
                        // The Method is fetched from the cache under a fixed integer key and is
                        // resolved through loadClass and getMethod only on a miss, so every later
                        // character and call skips the class lookup.
                        Object method = map.get(-739669012);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class target = (Class) PendingRequest.loadClass(370
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 33,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 38732));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildDecodedString(zero, (byte) (zero | 6), zero, name);
                            method = target.getMethod((String) name[0], int.class);
                            map.put(-739669012, method);
                        }
                        // invoke wraps a failure inside the helper, and the catch rethrows the
                        // wrapped cause when there is one, so the caller sees the original
                        // exception.
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[idx] = mappedChar;
                }
                chars = mapped;
            }

            char[] result = new char[length];
            // Keeps length characters starting at offset. For example, offset 2 and length 3 take
            // mapped[2], mapped[3] and mapped[4]. If offset plus length exceeds the table,
            // arraycopy throws.
            System.arraycopy(chars, offset, result, 0, length);

            if (flags != null) {
                stateA = (stateB + 109) % 128;
                char[] decoded = new char[length];
                counter.index = 0;
                // previous starts as '\0' and then holds the last output character, so each output
                // depends on the one before it.
                char previous = '\0';
                while (true) {
                    int position = counter.index;
                    if (position < length) {
                        // A flag of 1 goes to the helper cached under 488749497, and any other
                        // byte goes to the one under 216662172. Both receive (current, previous)
                        // in that argument order.
                        if (flags[position] == 1) {
                            int step = stateA + 27;
                            stateB = step % 128;
                            if (step % 2 == 0) {
                                char current = result[position];
                                char decodedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map<Integer, Object> map = PendingRequest.methodCache;
                                    Object method = map.get(488749497);
                                    if (method == null) {
                                        Class target = (Class) PendingRequest.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                                + 1001, 33 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 41462));
                                        byte keyLength = (byte) decodeKey.length;
                                        Object[] name = new Object[1];
                                        buildDecodedString((byte) 0, keyLength, (byte) (keyLength - 4), name);
                                        String methodName = (String) name[0];
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = target.getMethod(methodName, types);
                                        map.put(488749497, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[position] = decodedChar;
                                throw null;
                            }
                            char current = result[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> map = PendingRequest.methodCache;
                                Object method = map.get(488749497);
                                if (method == null) {
                                    Class target = (Class) PendingRequest.loadClass(View.resolveSizeAndState(0, 0, 0) + 1000,
                                            33 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (41461 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                                    byte keyLength = (byte) decodeKey.length;
                                    Object[] name = new Object[1];
                                    buildDecodedString((byte) 0, keyLength, (byte) (keyLength - 4), name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = target.getMethod(methodName, types);
                                    map.put(488749497, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = decodedChar;
                        } else {
                            char current = result[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> map = PendingRequest.methodCache;
                                Object method = map.get(216662172);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class target = (Class) PendingRequest.loadClass(2626
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            34 - View.resolveSizeAndState(0, 0, 0), (char) KeyEvent.getDeadChar(0, 0));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    buildDecodedString(zero, one, (byte) (one - 1), name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = target.getMethod(methodName, types);
                                    map.put(216662172, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = decodedChar;
                        }
                        // The loop has no increment of its own. Moving to the next position
                        // depends on this reflective call updating counter.index, and continue
                        // re-reads it. The loop ends once the index reaches length.
                        previous = decoded[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Map<Integer, Object> map = PendingRequest.methodCache;
                            Object method = map.get(1202392004);
                            if (method == null) {
                                Class target = (Class) PendingRequest.loadClass(TextUtils.getCapsMode("", 0, 0) + 1639,
                                        33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (View.combineMeasuredStates(0, 0) + 59078));
                                byte zero = (byte) 0;
                                byte key = (byte) zero;
                                Object[] name = new Object[1];
                                buildDecodedString(zero, key, (byte) key, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                map.put(1202392004, method);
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
                    // After every position is processed, the chained output replaces the slice.
                    result = decoded;
                    break;
                }
            }

            int index;
            // Rotates left by rotation places. With length 5 and rotation 2, split is 3, so
            // "abcde" becomes "cdeab". A rotation larger than length gives a negative split and
            // makes arraycopy throw.
            if (rotation > 0) {
                stateB = (stateA + 67) % 128;
                char[] copy = new char[length];
                index = 0;
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            } else {
                index = 0;
            }
            // The characters are written into a fresh array from the far end. "cdeab" becomes
            // "baedc".
            if (loop) {
                char[] reversed = new char[length];
                while (true) {
                    counter.index = index;
                    index = counter.index;
                    if (index >= length) {
                        break;
                    }
                    stateA = (stateB + 97) % 128;
                    reversed[index] = result[length - index - 1];
                    index++;
                }
                result = reversed;
            }

            // Each char is reduced by delta and wraps within the char range. With delta 3, 'd'
            // (100) becomes 'a' (97).
            if (delta > 0) {
                int pos = 0;
                while (true) {
                    counter.index = pos;
                    pos = counter.index;
                    if (pos >= length) {
                        break;
                    }
                    stateB = (stateA + 45) % 128;
                    result[pos] -= pars[2];
                    pos++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable th) {
            // Rethrows the original Throwable, checked ones included, without declaring it.
            throw sneakyThrow(th);
        }
    }

    // Rebuilds a reflective method name from decodeKey.
    private static void buildDecodedString(int start, short valueKey, short lengthKey, Object[] out) {
        // Layout: the result holds 1 - 3 * lengthKey bytes, so lengthKey must not be positive. The
        // first byte is 114 - valueKey. Each later byte is the previous one minus the next
        // decodeKey entry, read from index 3 * start + 4 onward.
        byte[] data = decodeKey;
        int pos = start * 3 + 4;
        int value = 114 - valueKey;
        int span = lengthKey * 3;
        byte[] result = new byte[1 - span];
        int end = 0 - span;
        int index = -1;
        if (data == null) {
            int first = pos;
            pos++;
            value = end + -first;
        }
        while (true) {
            // index starts at -1 and is incremented before each write, so the first value lands at
            // position 0. The loop stops after writing position end.
            index++;
            result[index] = (byte) value;
            if (index == end) {
                // This String constructor takes a high byte, so each char is (0 << 8) | (byte &
                // 0xff), and negative bytes map to 128..255.
                out[0] = new String(result, 0);
                return;
            }
            byte next = data[pos];
            pos++;
            value += -next;
        }
    }

    @NonNull
    public final String decodeValue(@Nullable String s) {
        seqB = (seqA + 39) % 128;
        String value = resolveValue(s);
        String decoded = hexConverter.d(value);
        seqA = (seqB + 105) % 128;
        return decoded;
    }

    /**
     * Null or empty input returns "" without touching the AttributeStore.
     */
    @NonNull
    public final String resolveValue(@Nullable String str) {
        int i = seqA + 85;
        seqB = i % 128;
        if (i % 2 == 0) {
            boolean empty = TextUtils.isEmpty(str);
            int d = 71 / 0;
            if (empty) {
                return "";
            }
        } else if (TextUtils.isEmpty(str)) {
            return "";
        }
        seqB = (seqA + 121) % 128;
        // The lookup builds its query with valueQuery, passes it to the source's c method, maps
        // the result through internDecoded and reports any error through handleError.
        Single m = attributes.getSource().c(attributes.valueQuery(str)).map(value -> internDecoded((String) value)).doOnError(error -> handleError((Throwable) error));
        int[] seg = {};
        Object[] out = new Object[1];
        // The fallback is rebuilt here on every call, before the lookup is subscribed, even when
        // the lookup then succeeds.
        decodeChars(true, "", seg, out);
        // blockingGet blocks the calling thread until the source emits or fails. A failure yields
        // the interned fallback instead of an exception.
        return (String) m.onErrorReturnItem(((String) out[0]).intern()).blockingGet();
    }

    @NonNull
    public final String resolveId(@NonNull String str) {
        seqB = (seqA + 17) % 128;
        Single m = attributes.getSource().c(attributes.idQuery(str)).map(value -> internDecoded((String) value)).doOnError(error -> handleError((Throwable) error));
        int[] seg = {};
        Object[] out = new Object[1];
        decodeChars(true, "", seg, out);
        String c = (String) m.onErrorReturnItem(((String) out[0]).intern()).blockingGet();
        int i = seqA + 21;
        seqB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return c;
    }

    /**
     * The unchecked cast to T erases at runtime, so any Throwable leaves unchanged. The
     * RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
