/*
 * Describes the device for a JSON payload: maker, model, device name, build, creation time and OS
 * fields, which Gson reads through their serialized names. Most values come from Build and the
 * clock as fields initialise; the os value is built in the constructor by decodeString.
 * decodeString copies a character table through a reflected char mapping, substitutes the input
 * two characters at a time by row and column positions in that table, and XORs every result.
 * decodeString and decodeBytes depend on static state set by initStatics and the static block.
 * They find helper methods by reflection through PendingRequest and cache each Method in
 * PendingRequest.methodCache under an integer key.
 */
package com.lannono.sdk.internal.record;

import com.lannono.sdk.internal.*;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;
import java.util.Map;

public class DeviceInfo implements JsonModel {
    public static byte[] dataBytes = null;
    public static int keySalt;
    /**
     * Counters that decodeString rewrites modulo 128; the parity of stateA + 33 decides whether
     * the table copy starts at index 0 or 1.
     */
    private static int stateA;
    private static int stateB;
    /**
     * The character table read as rows of width modifier; decodeString maps a copy of it through a
     * reflected method before any lookup.
     */
    private static char[] encodedChars;
    /**
     * Seed for the table width; it goes through the same reflected mapping before use.
     */
    private static char keyChar;
    @NonNull
    @SerializedName("deviceMake")
    @Expose
    private String deviceMake = Build.MANUFACTURER;
    @NonNull
    @SerializedName("deviceModel")
    @Expose
    private String deviceModel = Build.MODEL;
    @NonNull
    @SerializedName("deviceName")
    @Expose
    private String deviceName = Build.DEVICE;
    @NonNull
    @SerializedName("deviceVersion")
    @Expose
    private String deviceVersion = Build.VERSION.INCREMENTAL;
    /**
     * Field initializers run on every construction before the constructor body, so this records
     * the creation moment in milliseconds since the epoch, as text.
     */
    @NonNull
    @SerializedName("deviceTime")
    @Expose
    private String deviceTime = String.valueOf(System.currentTimeMillis());
    /**
     * Set in the constructor rather than here, since it needs decodeString's result.
     */
    @NonNull
    @SerializedName("os")
    @Expose
    private String os;
    @NonNull
    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    static {
        // This block comes after the dataBytes initializer in textual order, so the table set by
        // initStatics is not reset to null by it.
        initStatics();
        stateA = 0;
        stateB = 1;
        encodedChars = new char[] {};
        keyChar = '\u288f';
    }

    public DeviceInfo() {
        // shift is the amount decodeString subtracts from characters it copies without a table
        // lookup.
        byte shift = (byte) (26 - TextUtils.getOffsetAfter("", 0));
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The three-way comparison adds -1, 0 or 1 to 6, depending on the sign of the thread's CPU
        // time, so length is 5, 6 or 7. An odd length sends the last character down decodeString's
        // unpaired path.
        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 6;
        Object[] result = new Object[1];
        decodeString(shift, length, "", result);
        // intern returns the pooled String for this text, so equal values share one instance.
        os = ((String) result[0]).intern();
        osVersion = Build.VERSION.RELEASE;
    }

    // Decodes an obfuscated string with a character table; the helper methods are resolved by reflection and cached.
    private static void decodeString(byte len, int arg, String initial, Object[] result) {
        // Any failure, including a checked exception from reflection, reaches the catch at the end
        // and is rethrown unchanged through rethrowUnchecked.
        try {
            char[] _arg = (char[]) (initial != null ? initial.toCharArray() : initial);
            ExternalAuthMetadata metadata = new ExternalAuthMetadata();
            // The work is done on a copy, so encodedChars itself keeps its declared content.
            char[] matrix = encodedChars;
            if (matrix != null) {
                // stateB becomes (stateA + 33) mod 128. When stateA + 33 is even, the copy starts
                // at index 1 and slot 0 keeps the char default of zero; with stateA 0 the sum is
                // 33, which is odd, so the copy starts at 0.
                int counter = stateA + 33;
                stateB = counter % 128;
                int length;
                char[] new_matrix;
                int index;
                if (counter % 2 == 0) {
                    length = matrix.length;
                    new_matrix = new char[length];
                    index = 1;
                } else {
                    length = matrix.length;
                    new_matrix = new char[length];
                    index = 0;
                }
                for (; index < length; index = index + 1) {
                    char given = matrix[index];
                    char new_item;
                    try {
                        Object[] args = {(int) given};
                        // The Method is looked up once under this key and then reused. Its class
                        // comes from PendingRequest.loadClass with arguments built from platform
                        // calls, and its name comes from decodeBytes.
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(1680311080);
                        if (method == null) {
                            Class type = (Class) PendingRequest.loadClass(android.os.Process.getGidForName("") + 1640,
                                    View.MeasureSpec.getMode(0) + 33,
                                    (char) (59078 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)));
                            byte first = (byte) 2;
                            byte second = (byte) (first - 3);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1680311080, method);
                        }
                        // A null receiver means the reflected method is static.
                        new_item = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // invoke wraps an error thrown inside the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, and a throwable without a cause is rethrown as it is.
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                    new_matrix[index] = new_item;
                }
                matrix = new_matrix;
            }
            // The same mapping turns keyChar into the table width, modifier; every table index
            // below is row * modifier + column.
            char modifier = keyChar;
            char new_modifier;
            try {
                Object[] args = {(int) modifier};
                Map<Integer, Object> cache = PendingRequest.methodCache;
                // This shares its cache key with the table copy above, so whichever runs first
                // does the lookup.
                Object method = cache.get(1680311080);
                if (method == null) {
                    int base = android.os.Process.getGidForName("") + 1640;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class type = (Class) PendingRequest.loadClass(base,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32,
                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59078));
                    byte first = (byte) 2;
                    byte second = (byte) (first - 3);
                    Object[] name = new Object[1];
                    decodeBytes(first, second, (byte) (second + 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(1680311080, method);
                }
                new_modifier = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw t;
                }
            }
            modifier = new_modifier;

            // _arg must hold at least arg characters, since characters are read by position.
            char[] res = new char[arg];
            int cached_trimmed_arg;
            // An odd length leaves the last character out of the pairing and only subtracts len
            // from it. For arg 7, res[6] = _arg[6] - len, and pairs start at 0, 2 and 4.
            if (arg % 2 != 0) {
                stateA = (stateB + 83) % 128;
                cached_trimmed_arg = arg - 1;
                res[cached_trimmed_arg] = (char) (_arg[cached_trimmed_arg] - len);
            } else {
                cached_trimmed_arg = arg;
            }
            // Pairs are taken two at a time through metadata.pos, and metadata is also handed to
            // the reflected calls.
            if (cached_trimmed_arg > 1) {
                stateA = (stateB + 7) % 128;
                metadata.pos = 0;
                while (metadata.pos < cached_trimmed_arg) {
                    metadata.first = _arg[metadata.pos];
                    metadata.second = _arg[metadata.pos + 1];
                    // A pair of identical characters skips the table, and len is subtracted from
                    // each.
                    if (metadata.first == metadata.second) {
                        res[metadata.pos] = (char) ((int) metadata.first - len);
                        res[metadata.pos + 1] = (char) ((int) metadata.second - len);
                    } else {
                        Map<Integer, Object> cache;
                        int candidate_first_row;
                        try {
                            // The 13 slots mix metadata and the width, in the order of the
                            // parameter types listed below; the int the method returns is compared
                            // with metadata.colA.
                            Object[] args = new Object[13];
                            args[12] = metadata;
                            args[11] = (int) modifier;
                            args[10] = metadata;
                            args[9] = metadata;
                            args[8] = (int) modifier;
                            args[7] = metadata;
                            args[6] = metadata;
                            args[5] = (int) modifier;
                            args[4] = metadata;
                            args[3] = metadata;
                            args[2] = (int) modifier;
                            args[1] = metadata;
                            args[0] = metadata;
                            cache = PendingRequest.methodCache;
                            Object method = cache.get(641460305);
                            if (method == null) {
                                Class type = (Class) PendingRequest.loadClass(TextUtils.lastIndexOf("", '0', 0) + 2493,
                                        TextUtils.getOffsetBefore("", 0) + 33,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) (second + 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[13];
                                types[0] = Object.class;
                                types[1] = Object.class;
                                Class<Integer> intType = int.class;
                                types[2] = intType;
                                types[3] = Object.class;
                                types[4] = Object.class;
                                types[5] = intType;
                                types[6] = Object.class;
                                types[7] = Object.class;
                                types[8] = intType;
                                types[9] = Object.class;
                                types[10] = Object.class;
                                types[11] = intType;
                                types[12] = Object.class;
                                method = type.getMethod(methodName, types);
                                cache.put(641460305, method);
                            }
                            candidate_first_row = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw t;
                            }
                        }
                        // colA is read only after the call returns.
                        int cached_colA = metadata.colA;

                        // On a match, a second reflected call gives the table index of the first
                        // output character, and the second is taken from rowB and colA.
                        if (candidate_first_row == cached_colA) {
                            stateA = (stateB + 7) % 128;

                            int candidate_second_row;
                            try {
                                Object[] args = new Object[11];
                                args[10] = metadata;
                                args[9] = (int) modifier;
                                args[8] = metadata;
                                args[7] = (int) modifier;
                                args[6] = (int) modifier;
                                args[5] = metadata;
                                args[4] = metadata;
                                args[3] = (int) modifier;
                                args[2] = (int) modifier;
                                args[1] = metadata;
                                args[0] = metadata;
                                // This lookup reuses the cache map fetched for the first call,
                                // under a key of its own.
                                Object method = cache.get(-1374449704);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) PendingRequest.loadClass((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 1078,
                                            View.resolveSizeAndState(0, 0, 0) + 54,
                                            (char) (2331 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) (second + 1), name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[11];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = intType;
                                    types[4] = Object.class;
                                    types[5] = Object.class;
                                    types[6] = intType;
                                    types[7] = intType;
                                    types[8] = Object.class;
                                    types[9] = intType;
                                    types[10] = Object.class;
                                    method = type.getMethod(methodName, types);
                                    cache.put(-1374449704, method);
                                }
                                candidate_second_row = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                final Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                } else {
                                    throw t;
                                }
                            }

                            // For example, width 5, rowB 2 and colA 3 give index 2 * 5 + 3 = 13.
                            int new_pos_col = (metadata.rowB * (int) modifier) + (metadata.colA);

                            res[metadata.pos] = matrix[candidate_second_row];
                            res[metadata.pos + 1] = matrix[new_pos_col];
                        } else {
                            int cached_rowA = metadata.rowA;
                            int cached_rowB = metadata.rowB;
                            // When both are in the same row, each column steps one place left with
                            // wrap-around; with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            if (cached_rowA == cached_rowB) {
                                int new_colB = (metadata.colB + (int) modifier - 1) % (int) modifier;
                                int new_colA = (cached_colA + (int) modifier - 1) % (int) modifier;

                                // The shifted columns are written back into metadata as well as
                                // used for the lookups.
                                metadata.colB = new_colB;
                                metadata.colA = new_colA;
                                res[metadata.pos] = matrix[(cached_rowA * (int) modifier) + new_colB];
                                res[metadata.pos + 1] = matrix[(cached_rowB * (int) modifier) + new_colA];
                                stateA = (stateB + 11) % 128;
                            } else {
                                // When the rows differ, the first character is read at rowA, colA
                                // and the second at rowB, colB, using the values metadata holds
                                // after the call.
                                res[metadata.pos] = matrix[(cached_rowA * (int) modifier) + cached_colA];
                                res[metadata.pos + 1] = matrix[(cached_rowB * (int) modifier) + metadata.colB];
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops once pos reaches the even count.
                    metadata.pos += 2;
                }
            }
            // As the last step, every output character is XORed with the constant 13722, including
            // the unpaired trailing one.
            for (int i = 0; i < arg; i = i + 1) {
                res[i] = (char) (((int) res[i]) ^ 13722);
            }
            // The result leaves through the one-slot array, because the method returns nothing.
            result[0] = new String(res);
        } catch (Throwable th) {
            // rethrowUnchecked always throws; the throw keyword here only satisfies the compiler.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds a string of keyLength * 2 + 1 characters. The first byte is 111 - extra * 2, and each
     * later one subtracts the next dataBytes entry, starting at index key + 5. For keyLength 2,
     * last is 4 and five bytes are written.
     */
    private static void decodeBytes(int extra, byte key, byte keyLength, Object[] out) {
        int value = 111 - extra * 2;
        int index = key + 4;
        int last = keyLength * 2;
        byte[] source = dataBytes;
        byte[] bytes = new byte[last + 1];
        int pos;
        // With no source, the starting value becomes index - last. A keyLength of 0 returns after
        // the first byte, without ever reading source.
        if (source == null) {
            pos = 0;
            value = index + -last;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // String(bytes, 0) is the hibyte constructor: each char is its byte taken as 0 to
                // 255 under a zero high byte, so negative bytes become chars 128 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            index++;
            // value stays an int, and only its low eight bits are kept when it is stored as a
            // byte.
            value += -source[index];
        }
    }

    /**
     * Sets the byte source and keySalt; the static block calls this.
     */
    static void initStatics() {
        dataBytes = new byte[] {};
        keySalt = 176;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, escapes without a
     * throws clause. The RuntimeException return type lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
