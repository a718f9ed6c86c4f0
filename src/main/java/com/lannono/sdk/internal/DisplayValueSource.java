/*
 * Supplies display strings from one or more sources. CompositeValue keeps an ordered list of child
 * sources and returns the first value a child produces, skipping children that fail with
 * DecodeException. When none succeeds, it throws a DecodeException whose message it builds with
 * decodeString. decodeString and buildDecodedString turn the static tables charTable and byteKey
 * into strings, calling per-character methods found by reflection and cached in
 * PendingRequest.methodCache. The static counters cursorA, cursorB, stateA and stateB are shared
 * by all instances and calls and are updated along the way.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface DisplayValueSource {
    @NonNull
    String getDisplayValue();

    /**
     * Checked exception a source raises when it cannot produce a value; CompositeValue catches it
     * per child and raises a new one when every child fails.
     */
    public final class DecodeException extends Exception {
        DecodeException(String str) {
            super(str);
        }

        DecodeException(Throwable th) {
            super(th);
        }
    }

    public class CompositeValue implements DisplayValueSource {
        public static byte[] byteKey = null;
        public static int keyOffset = 0;
        private static char[] charTable = null;
        private static int cursorA = 0;
        private static int cursorB = 0;
        private static int stateA = 0;
        private static int stateB = 0;

        /**
         * Tried in the order addChild added them; the list belongs to each instance, while all
         * counters and tables are static.
         */
        @NonNull
        private final List<DisplayValueSource> children = new ArrayList<>();

        static void initBytes() {
            byteKey = new byte[0];
            keyOffset = 161;
        }

        static void initChars() {
            charTable = new char[0];
        }

        final void addChild(@NonNull DisplayValueSource displayValueSource) {
            int check = stateA + 123;
            stateB = check % 128;
            if (check % 2 == 0) {
                this.children.add(displayValueSource);
                throw null;
            }
            this.children.add(displayValueSource);
        }

        @Override
        @NonNull
        public String getDisplayValue() {
            // Any Throwable, including the checked DecodeException, is rethrown unchanged through
            // sneakyThrow, so callers can receive it although the method declares nothing.
            try {
                // Each counter update keeps its value in 0..127 with % 128, and the parity of the
                // sum picks the branch.
                int check = stateA + 1;
                stateB = check % 128;
                Iterator<DisplayValueSource> it;
                if (check % 2 == 0) {
                    it = this.children.iterator();
                    int trap = 82 / 0;
                } else {
                    it = this.children.iterator();
                }
                stateB = (stateA + 93) % 128;
                while (it.hasNext()) {
                    int step = stateB + 33;
                    stateA = step % 128;
                    DisplayValueSource next = it.next();
                    if (step % 2 != 0) {
                        // The unreachable throw only lets javac accept a catch of the checked
                        // DecodeException, which it would otherwise reject as never thrown by the
                        // try body.
                        try {
                            // Children throw DecodeException without declaring it.
                            if (false) {
                                throw (DecodeException) null;
                            }
                            next.getDisplayValue();
                        } catch (DecodeException unused) {
                            SdkServices.getDisplayValue().getLogger();
                            continue;
                        }
                        throw null;
                    }
                    // Children are tried in insertion order: the first one that returns wins, and
                    // one that throws DecodeException is skipped after the logger is fetched.
                    try {
                        if (false) {
                            throw (DecodeException) null;
                        }
                        return next.getDisplayValue();
                    } catch (DecodeException unused) {
                        SdkServices.getDisplayValue().getLogger();
                    }
                }
                // Reached only when no child returned a value, including when children is empty;
                // the exception message is produced by decodeString.
                int[] params = {};
                Object[] objArr = new Object[1];
                decodeString(false, "", params, objArr);
                String str = ((String) objArr[0]).intern();
                throw new DecodeException(str);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        static {
            // Runs once when the class loads, filling the tables and setting the counters before
            // any instance or decode call reads them.
            initBytes();
            cursorA = 0;
            cursorB = 1;
            stateA = 0;
            stateB = 1;
            initChars();
            int i = stateB + 15;
            stateA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        // Decodes a string from the shared character table; params holds offset, length, shift and rotation.
        private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
            // Steps run in a fixed order: remap the whole table, copy the slice from offset of the
            // given length, apply the mask-driven per-character transform, rotate, reverse, then
            // subtract shift; changing that order changes the output.
            try {
                // ISO-8859-1 maps each mask character to one byte, so maskBytes[i] lines up with
                // character i; the mask needs at least length bytes or indexing fails.
                byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
                ExternalAuthFragmentFactory counter = new ExternalAuthFragmentFactory();
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                // Each table character goes through a reflected one-argument method and is written
                // to a new array, so the shared charTable itself is not changed here.
                char[] table = charTable;
                if (table != null) {
                    cursorA = (cursorB + 39) % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        cursorA = (cursorB + 43) % 128;
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            // The Method is looked up once per cache key: the owner class comes
                            // from PendingRequest.loadClass and the name from buildDecodedString,
                            // and the result is stored in PendingRequest.methodCache for later
                            // characters and calls.
                            Object method = cache.get(-739669012);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class<?> owner = (Class<?>) PendingRequest.loadClass(
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 369,
                                        33 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38732));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                buildDecodedString(zero, minusOne, (byte) (minusOne & 6), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                cache.put(-739669012, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps failures in InvocationTargetException;
                            // rethrowing getCause surfaces the exception the target itself threw,
                            // and anything without a cause is rethrown as is.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // offset + length must not exceed the table length, otherwise arraycopy throws
                // IndexOutOfBoundsException, which is rethrown at the end through sneakyThrow.
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    cursorA = (cursorB + 101) % 128;
                    char[] decoded = new char[length];
                    counter.index = 0;
                    char previous = '\0';
                    while (counter.index < length) {
                        int index = counter.index;
                        cursorA = (cursorB + 57) % 128;
                        char current = chars[index];
                        char charValue;
                        // A mask byte of 1 selects one reflected two-argument method and any other
                        // value selects a second; both receive the current character and the
                        // previously decoded one, which starts as '\0'.
                        if (maskBytes[index] == 1) {
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map<Integer, Object> cache = PendingRequest.methodCache;
                                Object method = cache.get(488749497);
                                if (method == null) {
                                    int first = 1000 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class<?> owner = (Class<?>) PendingRequest.loadClass(first,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 32,
                                            (char) (Color.rgb(0, 0, 0) + 16818677));
                                    byte zero = (byte) 0;
                                    byte keyLength = (byte) byteKey.length;
                                    Object[] nameOut = new Object[1];
                                    buildDecodedString(zero, (byte) (zero - 1), keyLength, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    cache.put(488749497, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        } else {
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map<Integer, Object> cache = PendingRequest.methodCache;
                                Object method = cache.get(216662172);
                                if (method == null) {
                                    int first = (ViewConfiguration.getTapTimeout() >> 16) + 2625;
                                    int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 34;
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class<?> owner = (Class<?>) PendingRequest.loadClass(first, second,
                                            (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameOut = new Object[1];
                                    buildDecodedString(zero, minusOne, (byte) -minusOne, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    cache.put(216662172, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        decoded[index] = charValue;
                        // previous takes the character just produced, so each step is chained to
                        // the output of the one before it.
                        previous = decoded[counter.index];
                        // Nothing else in this loop changes counter.index, so the loop relies on
                        // this invoked method, which receives the counter object, to move it
                        // forward.
                        try {
                            Object[] args = {counter, counter};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(1202392004);
                            if (method == null) {
                                int first = android.os.Process.getGidForName("") + 1640;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> owner = (Class<?>) PendingRequest.loadClass(first,
                                        34 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (char) (TextUtils.getOffsetBefore("", 0) + 59078));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                buildDecodedString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1202392004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab", since copy[2..5) moves to the front and copy[0..2) to positions 3 and
                // 4; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    cursorB = (cursorA + 121) % 128;
                }
                // In the branch that steps forward, position i takes chars[length - i - 1], so
                // "abc" becomes "cba".
                if (reverse) {
                    char[] reversed = new char[length];
                    counter.index = 0;
                    while (counter.index < length) {
                        int index = counter.index;
                        int step = cursorB + 123;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            reversed[index] = chars[length % index];
                            counter.index = index - 1;
                        } else {
                            reversed[index] = chars[length - index - 1];
                            counter.index = index + 1;
                        }
                    }
                    chars = reversed;
                }
                // Subtracts shift from every character, so 'd' with shift 3 becomes 'a'; a
                // character below shift wraps around within char's 16-bit range.
                if (shift > 0) {
                    cursorA = (cursorB + 109) % 128;
                    counter.index = 0;
                    while (counter.index < length) {
                        chars[counter.index] -= shift;
                        counter.index++;
                    }
                }
                // The result is passed back through out[0] rather than as a return value, in the
                // same way as buildDecodedString.
                out[0] = new String(chars);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        // Builds a method name from byteKey, starting at the given offset.
        private static void buildDecodedString(short count, short offset, byte base, Object[] out) {
            // result holds 1 - 2 * count bytes, and the loop stops after writing position -2 *
            // count, so count 0 gives one byte. For count -1 it writes three: value = 114 - base,
            // then value plus key[offset + 5], then that sum plus key[offset + 6]. When byteKey is
            // null, index is also added to the starting value. new String(result, 0) turns each
            // byte into a char with a zero high byte.
            int index = offset + 4;
            byte[] key = byteKey;
            int value = 114 - base;
            int doubled = count * 2;
            byte[] result = new byte[1 - doubled];
            int last = 0 - doubled;
            int position = 0;
            if (key == null) {
                value = index + value;
            }
            while (true) {
                result[position] = (byte) value;
                int next = position + 1;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                index++;
                value += key[index];
                position = next;
            }
        }

        /**
         * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, escapes
         * without a throws clause; the RuntimeException return type only lets callers write throw
         * sneakyThrow(th) so javac sees that the path ends.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
