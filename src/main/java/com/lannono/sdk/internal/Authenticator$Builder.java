/*
 * Builds an identifier collector from three sources: a secure-settings value, a row read through a
 * content provider, and a digit string derived from Build fields. The static initializer decodes
 * the content Uri and the single selection argument that ProviderReader's query uses, and the
 * package-level getters hand them out. Each nested class has its own string decoder, which
 * resolves helper methods reflectively through PendingRequest.resolveClass and caches them in
 * PendingRequest.methodCache under fixed integer keys, so each helper is looked up once per key. A
 * source that cannot produce a value throws IdentifierSource.UnavailableException, and checked
 * exceptions leave through sneakyThrow without being declared.
 */
package com.lannono.sdk.internal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class Authenticator$Builder extends IdentifierCollector {
    /**
     * Byte deltas that decodeName walks when it builds a reflective method name; initTables sets
     * it before the first decode.
     */
    public static byte[] nameTable = null;
    public static int nameSeed = 0;
    /**
     * Mixed into every per-character value in decodeString, by OR on one path and XOR on the
     * other; it stays 0 until initCipherKey runs.
     */
    private static long cipherKey;
    // Control-flow counters
    private static int loopCounter;
    private static int loopToggle;
    /**
     * accessState and accessSeed change on every call to getSelectionArgs and getContentUri; each
     * write takes % 128, so both stay in 0..127.
     */
    private static int accessState;
    private static int accessSeed;
    /**
     * Parsed once in the static initializer; getContentUri returns this same instance for each
     * provider query.
     */
    private static final Uri contentUri;
    /**
     * One-element array passed as the query's selection arguments; getSelectionArgs returns this
     * array itself, so a caller that writes into it changes every later query.
     */
    private static final String[] selectionArgs;

    static {
        // Must come before the decodeString calls below, because decodeString reaches decodeName,
        // which reads nameTable.
        initTables();
        loopCounter = 0;
        loopToggle = 1;
        accessState = 0;
        accessSeed = 1;
        // Runs before the first decodeString so the mix at each character uses the real key rather
        // than the default 0.
        initCipherKey();
        KeyEvent.getDeadChar(0, 0);
        Color.green(0);
        Color.alpha(0);
        KeyEvent.getModifierMetaStateMask();
        Color.argb(0, 0, 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The key is 1628 minus the sign of the boot clock, so it is 1627 whenever elapsedRealtime
        // is positive and 1628 at exactly zero.
        int uriKey = 1628 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] uriResult = new Object[1];
        // decodeString returns nothing; it stores the decoded text in uriResult[0], which is read
        // on the next line.
        decodeString("",
                uriKey, uriResult);
        // The decoded text is interned and parsed; Uri.parse does not check the format, so a
        // malformed string fails only when the query uses it.
        contentUri = Uri.parse(((String) uriResult[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        // 20020 plus the sign of the platform's maximum volume, so 20021 while that maximum is
        // positive.
        int argKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20020;
        String[] args = new String[1];
        Object[] argResult = new Object[1];
        decodeString("", argKey, argResult);
        args[0] = ((String) argResult[0]).intern();
        selectionArgs = args;
        // Seeds accessState from accessSeed: (1 + 25) % 128 = 26.
        accessState = (accessSeed + 25) % 128;
    }

    /**
     * Registers three sources with the inherited collector, in this order; the settings and
     * provider readers keep the resolver, and the build describer needs none.
     */
    public Authenticator$Builder(@NonNull ContentResolver contentResolver) {
        addSource(new SettingsReader(contentResolver));
        addSource(new ProviderReader(contentResolver));
        addSource(new BuildInfoDescriber());
    }

    /**
     * Split from the field declaration so the static initializer controls when the key is set
     * relative to the first decode.
     */
    static void initCipherKey() {
        cipherKey = -1276103272965775140L;
    }

    // Decodes an obfuscated string; the mixing steps are resolved reflectively.
    private static void decodeString(String input, int key, Object[] result) {
        // Two passes: the first maps each input character to a long through a reflective helper
        // and combines it with cipherKey, the second narrows each long to a char. In both loops,
        // the index advances only through the reflective (state, state) call; the loop ends once
        // that call has moved state.index to the input length, and nothing else in this method
        // changes it.
        try {
            Object source;
            // With a null input, source stays null and the length read below throws
            // NullPointerException, which leaves through sneakyThrow unchanged.
            if (input != null) {
                loopToggle = (loopCounter + 3) % 128;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // Holds the key and the current index; it is passed to the reflective helpers so they
            // can read and update both.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            // One long per input character, filled by the first pass and narrowed by the second;
            // an empty input gives an empty array and skips both loops.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index < chars.length) {
                    // The parity of loopCounter + 47 picks one of two bodies that differ in how
                    // the mixed value is combined with cipherKey (OR here, XOR in the other body).
                    int branch = loopCounter + 47;
                    loopToggle = branch % 128;
                    if (branch % 2 == 0) {
                        char ch = chars[index];
                        Map<Integer, Object> cache;
                        long mixed;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            // The method is looked up in the shared cache first; only on a miss is
                            // the owning class resolved and the method fetched, then stored under
                            // the same key for later calls.
                            cache = PendingRequest.methodCache;
                            Object method = cache.get(749121338);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                // Each argument is a constant adjusted by the sign of a platform
                                // value or by a shifted platform value before it reaches
                                // resolveClass.
                                Class owner = (Class) PendingRequest.resolveClass(2311
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 33,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                // getMethod finds public methods only; the signature (int, Object,
                                // Object) must match the helper exactly or NoSuchMethodException
                                // is thrown.
                                method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                cache.put(749121338, method);
                            }
                            // Invoked with a null receiver, so the helper is static; its boxed
                            // result is unboxed to long here.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps the helper's own exception in
                            // InvocationTargetException; rethrowing the cause exposes the
                            // original, while a lookup failure with no cause is rethrown as it is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The helper's value is ORed with cipherKey plus a fixed offset; only the
                        // low 16 bits survive the narrowing in the second pass.
                        values[index] = mixed
                                | cipherKey + -7915450069202355283L;
                        try {
                            Object[] args = {state, state};
                            Object method = cache.get(-1983917600);
                            if (method == null) {
                                int typeCode = 1403 - Drawable.resolveOpacity(0, 0);
                                int typeLength = (android.os.Process.myPid() >> 22) + 32;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) PendingRequest.resolveClass(typeCode, typeLength,
                                        (char) (11110 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) -second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1983917600, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the loop head, which re-reads state.index after the
                            // helper has updated it.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char ch = chars[index];
                    Map<Integer, Object> cache;
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        cache = PendingRequest.methodCache;
                        Object method = cache.get(749121338);
                        if (method == null) {
                            Class owner = (Class) PendingRequest.resolveClass(2311 - (ViewConfiguration.getTouchSlop() >> 8),
                                    33 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(749121338, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This body combines by XOR with cipherKey masked by a fixed constant, instead
                    // of the OR used in the other body.
                    values[index] = mixed ^ (cipherKey ^ 0x9226ac1993da3badL);
                    try {
                        Object[] args = {state, state};
                        Object method = cache.get(-1983917600);
                        if (method == null) {
                            Class owner = (Class) PendingRequest.resolveClass(AndroidCharacter.getMirror('0') + 1355,
                                    31 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 11109));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) -second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1983917600, method);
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
                // The output has exactly one char per input character, since length was taken from
                // the input.
                char[] decoded = new char[length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    if (position < chars.length) {
                        int branch = loopCounter + 115;
                        loopToggle = branch % 128;
                        if (branch % 2 == 0) {
                            // The cast through int keeps the low 16 bits: a value of 0x10041
                            // becomes int 65601 and then char 0x0041, 'A'.
                            decoded[position] = (char) (int) values[position];
                            try {
                                Object[] args = {state, state};
                                Map<Integer, Object> cache = PendingRequest.methodCache;
                                Object method = cache.get(-1983917600);
                                if (method == null) {
                                    int typeCode = 1403 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) PendingRequest.resolveClass(typeCode,
                                            33 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (11108 - TextUtils.indexOf("", '0')));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) -second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1983917600, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int unused = 24 / 0;
                            continue;
                        }
                        // Same narrowing as above; the advance of the index is again delegated to
                        // the cached reflective helper.
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = {state, state};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(-1983917600);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) PendingRequest.resolveClass(1404
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        32 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                        (char) (11109 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) -second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1983917600, method);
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
                    // The decoded chars become the result string, handed back through result[0] as
                    // with every decoder here.
                    result[0] = new String(decoded);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, checked ones included, without a throws clause; the
            // RuntimeException return type lets the call sit after throw, but it never returns.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(int lengthCode, int startCode, short indexCode, Object[] result) {
        // The name is built one byte at a time: the first byte comes from startCode, and each next
        // byte is the previous one minus the next table entry. With lengthCode 0, as every call in
        // this class passes, length is 1, and the loop stores one byte and returns before any
        // table read.
        int index = indexCode + 4;
        int value = 105 - startCode;
        byte[] table = nameTable;
        // Length formula 1 - 2 * lengthCode; lengthCode 0 gives 1, and a positive lengthCode would
        // give a negative array size.
        int length = 1 - lengthCode * 2;
        byte[] bytes = new byte[length];
        int position;
        // Only a null table shifts the start value by the index; initTables always assigns a
        // non-null array, so the else branch runs after static init.
        if (table == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor forms each char as (0 << 8) | (byte & 0xff), so the bytes
                // map to chars 0..255 with no charset involved.
                result[0] = new String(bytes, 0);
                return;
            }
            // Later bytes use the table entry after the current index, since index is incremented
            // at the top of each pass.
            value += -table[index];
            position = next;
        }
    }

    /**
     * Returns the stored array itself, not a copy; both branch computations also update
     * accessState as a side effect.
     */
    static String[] getSelectionArgs() {
        int seed = accessSeed;
        int branch = seed + 27;
        accessState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        String[] args = selectionArgs;
        seed += 111;
        accessState = seed % 128;
        if (seed % 2 != 0) {
            int unused = 82 / 0;
        }
        return args;
    }

    /**
     * accessSeed and accessState are updated in a chain before the Uri is returned: with
     * accessState 26, accessSeed becomes 87 and accessState then 112.
     */
    static Uri getContentUri() {
        int state = accessSeed = (accessState + 61) % 128;
        Uri uri = contentUri;
        accessState = (state + 25) % 128;
        return uri;
    }

    /**
     * Assigned from the class's static initializer before any decode; the other initializer steps
     * depend on nameTable being non-null.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 230;
    }

    /**
     * The generic T is inferred as an unchecked type at each call site, so the compiler accepts
     * throwing a checked exception undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Describes the device build with 13 decimal digits, one per field length mod 10, so a BOARD
     * of length 12 contributes 2. The result is always 13 characters long.
     */
    static final class BuildInfoDescriber implements IdentifierSource {
        // One digit per Build field: the length of its value modulo 10.
        @Override
        @NonNull
        public final String getIdentifier() {
            // String.valueOf on the first term turns the rest into string concatenation; without
            // it the int terms would be added into one number.
            return String.valueOf(Build.BOARD.length() % 10) + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        }
    }

    /**
     * Queries the builder's content Uri with its selection arguments and turns the second column
     * of the first row, read as a decimal long, into lowercase hex. Its decoder produces only the
     * message of the not-found exception.
     */
    static final class ProviderReader implements IdentifierSource {
        public static byte[] nameTable = null;
        public static int nameSeed = 0;
        private static int loopCounter;
        private static int loopToggle;
        private static int branchState;
        private static int branchSeed;
        /**
         * Grid characters for the pair substitution; each is passed through a reflective helper
         * before use, and the static array itself is never changed.
         */
        private static char[] alphabet;
        /**
         * Passed through the same helper as the grid to give gridSize, the side length used in
         * every row * gridSize + column index.
         */
        private static char gridKey;
        @NonNull
        private final ContentResolver contentResolver;

        static {
            initTables();
            loopCounter = 0;
            loopToggle = 1;
            branchState = 0;
            branchSeed = 1;
            alphabet = new char[]{};
            gridKey = '\u2889';
        }

        ProviderReader(@NonNull ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        // Decodes a string with a pair substitution over a character grid, then an XOR mask.
        private static void decodeString(byte shift, int length, String input, Object[] result) {
            try {
                // Branch parity comes from loopCounter, which the equal-pair and same-row paths
                // below also update.
                int branch = loopCounter + 67;
                loopToggle = branch % 128;
                if (branch % 2 == 0) {
                    throw null;
                }
                char[] chars = (char[]) (input != null ? input.toCharArray() : input);
                PairCipherState state = new PairCipherState();
                char[] grid = alphabet;
                // Skipped when alphabet is null; then the grid stays null and any substitution
                // that indexes it throws.
                if (grid != null) {
                    int gridLength = grid.length;
                    char[] transformed = new char[gridLength];
                    int i = 0;
                    // Each grid character goes through the helper cached under 1680311080, filling
                    // a fresh array of the same length.
                    while (i < gridLength) {
                        char ch = grid[i];
                        char mapped;
                        try {
                            Object[] args = {(int) ch};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(1680311080);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) PendingRequest.resolveClass(1640
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 59078));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(1680311080, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[i] = mapped;
                        i++;
                        loopToggle = (loopCounter + 73) % 128;
                    }
                    // Only the local copy is replaced, so the static alphabet stays unmapped for
                    // the next call.
                    grid = transformed;
                }
                char keyChar = gridKey;
                char gridSize;
                try {
                    Object[] args = {(int) keyChar};
                    Map<Integer, Object> cache = PendingRequest.methodCache;
                    Object method = cache.get(1680311080);
                    if (method == null) {
                        int typeCode = 1639 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) PendingRequest.resolveClass(typeCode,
                                34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (59077 - TextUtils.lastIndexOf("", '0', 0)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class);
                        cache.put(1680311080, method);
                    }
                    // Uses the same cached helper as the grid loop; whichever call runs first
                    // resolves it, and the second is a cache hit.
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] output = new char[length];
                int pairLength;
                // An odd length leaves the last character without a partner: for length 35,
                // pairLength is 34 and index 34 is just shifted.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // Fewer than two paired characters means no pair pass; only the trailing shift and
                // the XOR below apply.
                if (pairLength > 1) {
                    state.position = 0;
                    while (true) {
                        int pos = state.position;
                        if (pos >= pairLength) {
                            break;
                        }
                        // The pair is stored in the shared state so the reflective helpers can
                        // read both characters.
                        char left = chars[pos];
                        state.firstChar = left;
                        char right = chars[pos + 1];
                        state.secondChar = right;
                        // Identical characters are not looked up in the grid; on the even-parity
                        // path each is shifted down by the shift byte.
                        if (left == right) {
                            int pairBranch = loopToggle + 49;
                            loopCounter = pairBranch % 128;
                            if (pairBranch % 2 != 0) {
                                output[pos] = (char) (left / shift);
                                output[pos % 1] = (char) (right >> shift);
                            } else {
                                output[pos] = (char) (left - shift);
                                pos++;
                                output[pos] = (char) (right - shift);
                            }
                        } else {
                            Map<Integer, Object> cache;
                            int column;
                            try {
                                // The 13-argument helper returns the first character's column.
                                // Right after this call the code reads state.firstRow,
                                // firstColumn, secondRow and secondColumn, none of which is
                                // assigned before it in this method.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                cache = PendingRequest.methodCache;
                                Object method = cache.get(641460305);
                                if (method == null) {
                                    Class owner = (Class) PendingRequest.resolveClass((ViewConfiguration.getScrollBarSize() >> 8)
                                            + 2492, TextUtils.getCapsMode("", 0, 0) + 33,
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 2), name);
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
                                    method = owner.getMethod(methodName, types);
                                    cache.put(641460305, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondColumn = state.secondColumn;
                            // Same column: the first index comes from a second helper, and the
                            // second index is computed directly from the second row and column.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(-1374449704);
                                    if (method == null) {
                                        int typeCode = 1079 - Color.green(0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class owner = (Class) PendingRequest.resolveClass(typeCode,
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54,
                                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2331));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second - 1), name);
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
                                        method = owner.getMethod(methodName, types);
                                        cache.put(-1374449704, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // Grid positions are row-major: with gridSize 5, row 2 and column
                                // 3 give 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                int position = state.position;
                                output[position] = grid[firstIndex];
                                output[position + 1] = grid[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // A shared row means both characters move within that row instead
                                // of taking each other's column.
                                if (firstRow == secondRow) {
                                    // Same row: both columns shift back by one
                                    int flow = loopCounter = (loopToggle + 103) % 128;
                                    // Adding gridSize before the modulo keeps the result
                                    // non-negative: with gridSize 5, column 0 wraps to (0 + 5 - 1)
                                    // % 5 = 4.
                                    int firstColumn = state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                    int shiftedColumn = state.secondColumn = (secondColumn + gridSize - 1) % gridSize;
                                    int position = state.position;
                                    output[position] = grid[firstRow * gridSize + firstColumn];
                                    output[position + 1] = grid[secondRow * gridSize + shiftedColumn];
                                    loopToggle = (flow + 19) % 128;
                                } else {
                                    // Rectangle case: columns are swapped
                                    int secondIndex = secondRow * gridSize + state.firstColumn;
                                    int position = state.position;
                                    output[position] = grid[firstRow * gridSize + secondColumn];
                                    output[position + 1] = grid[secondIndex];
                                }
                            }
                        }
                        // Every branch consumes exactly two characters, so the loop stops at
                        // pairLength and never reaches the trailing character.
                        state.position += 2;
                    }
                }
                // The mask is applied last and to every output char, the shifted trailing one
                // included, so the substitution works on masked values.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Builds a reflective method name from the name table.
        private static void decodeName(byte lengthCode, byte startCode, int indexCode, Object[] result) {
            // Like the outer decodeName but with a length of 1 - 4 * lengthCode; it stops when
            // position reaches last, which for lengthCode 0 is the first byte.
            byte[] table = nameTable;
            int scaled = lengthCode * 4;
            int index = indexCode * 4 + 4;
            int value = startCode * 2 + 107;
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (table == null) {
                // Only a null table changes the start value; initTables assigns a non-null array,
                // so the else branch is the one taken.
                value = index + -value;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                bytes[position] = (byte) value;
                int next = position + 1;
                if (position == last) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                // Each further byte subtracts a table entry; this is only reached when more than
                // one byte is requested.
                value += -table[index];
                index++;
                position = next;
            }
        }

        /**
         * Runs first in the static initializer so decodeName finds a non-null table.
         */
        static void initTables() {
            nameTable = new byte[]{};
            nameSeed = 21;
        }

        // Reads the second column of the first row returned by the content provider.
        @Override
        @NonNull
        public final String getIdentifier() {
            // The labeled blocks route every exit. A missing cursor, empty result or too few
            // columns reaches notFound, which throws UnavailableException. That exception and any
            // cursor error go to closeAndRethrow, which closes the cursor and rethrows. A
            // NumberFormatException arriving through that rethrow reaches parseFailed and is
            // wrapped in UnavailableException.
            try {
                branchState = (branchSeed + 75) % 128;
                NumberFormatException parseError;
                parseFailed: {
                    Cursor cursor;
                    Throwable failure;
                    closeAndRethrow: {
                        notFound: {
                            try {
                                // Null projection asks for every column, and null selection and
                                // sort order leave both to the provider; only the selection
                                // arguments come from the builder.
                                cursor = contentResolver.query(Authenticator$Builder.getContentUri(), null, null,
                                        Authenticator$Builder.getSelectionArgs(), null);
                                // A null cursor goes straight to notFound, and the cleanup below
                                // skips the close because cursor is null.
                                if (cursor == null) {
                                    break notFound;
                                }
                            } catch (NumberFormatException e) {
                                parseError = e;
                                break parseFailed;
                            }
                            int branch = branchState + 61;
                            branchSeed = branch % 128;
                            int parity = branch % 2;
                            try {
                                try {
                                    if (parity == 0) {
                                        boolean moveToFirst = cursor.moveToFirst();
                                        int unused = 2 / 0;
                                        if (!moveToFirst) {
                                            break notFound;
                                        }
                                    } else if (!cursor.moveToFirst()) {
                                        break notFound;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break closeAndRethrow;
                                }
                            } catch (NumberFormatException e) {
                                parseError = e;
                                break parseFailed;
                            }
                            branchSeed = (branchState + 69) % 128;
                            String id;
                            try {
                                try {
                                    // Column index 1 is read below, so a single-column result
                                    // counts as not found rather than failing in getString.
                                    if (cursor.getColumnCount() < 2) {
                                        break notFound;
                                    }
                                    // Decimal to hex: "255" gives "ff", and "-1" gives
                                    // "ffffffffffffffff" because toHexString treats the value as
                                    // unsigned. A null or non-numeric cell throws
                                    // NumberFormatException, which ends as an UnavailableException
                                    // after the cursor is closed.
                                    id = Long.toHexString(Long.parseLong(cursor.getString(1)));
                                } catch (Throwable e) {
                                    failure = e;
                                    break closeAndRethrow;
                                }
                            } catch (NumberFormatException e) {
                                parseError = e;
                                break parseFailed;
                            }
                            branchState = (branchSeed + 103) % 128;
                            try {
                                // On success the cursor is closed here, before returning, so the
                                // cleanup block never runs on this path.
                                cursor.close();
                            } catch (NumberFormatException e) {
                                parseError = e;
                                break parseFailed;
                            }
                            int exitBranch = branchState + 97;
                            branchSeed = exitBranch % 128;
                            if (exitBranch % 2 == 0) {
                                throw null;
                            }
                            return id;
                        }
                        try {
                            try {
                                byte shift = (byte) (TextUtils.indexOf("", "") + 48);
                                int length = Drawable.resolveOpacity(0, 0) + 35;
                                Object[] result = new Object[1];
                                decodeString(shift, length, "",
                                        result);
                                String message = ((String) result[0]).intern();
                                // Thrown inside the try so the catch below records it as the
                                // failure, which makes the cursor close before it propagates.
                                throw new IdentifierSource.UnavailableException(message);
                            } catch (Throwable e) {
                                failure = e;
                            }
                        } catch (NumberFormatException e) {
                            parseError = e;
                            break parseFailed;
                        }
                    }
                    // A close error is attached as suppressed, so the caller sees the original
                    // failure rather than the close problem.
                    try {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable e) {
                                failure.addSuppressed(e);
                            }
                        }
                        throw failure;
                    } catch (NumberFormatException e) {
                        parseError = e;
                    }
                }
                // Only a NumberFormatException reaches here; it becomes the cause of the
                // UnavailableException.
                throw new IdentifierSource.UnavailableException(parseError);
            } catch (Throwable undeclared) {
                // Exceptions other than NumberFormatException, such as the UnavailableException
                // from the not-found path, leave here unchanged.
                throw sneakyThrow(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reads one secure-settings string when constructed and later turns it into a UUID. A value
     * equal to a decoded constant is rejected with UnavailableException.
     */
    static final class SettingsReader implements IdentifierSource {
        public static byte[] nameTable = null;
        public static int nameSeed = 0;
        private static int loopCounter;
        private static int loopToggle;
        private static int branchState;
        private static int branchSeed;
        /**
         * Source characters for decodeString, read as slices from a given offset.
         */
        private static char[] encodedChars;
        /**
         * Passed to the combining helper with each character's mapped value and index.
         */
        private static long cipherKey;
        @NonNull
        private String settingValue;

        static {
            initTables();
            loopCounter = 0;
            loopToggle = 1;
            branchState = 0;
            branchSeed = 1;
            encodedChars = new char[]{};
            cipherKey = 4027121994950076440L;
        }

        /**
         * The setting is read once, here; a later change to it is not seen by getIdentifier on
         * this instance.
         */
        SettingsReader(@NonNull ContentResolver contentResolver) {
            int length = 10 - TextUtils.getCapsMode("", 0, 0);
            char key = (char) TextUtils.indexOf("", "", 0, 0);
            int offset = ViewConfiguration.getTapTimeout() >> 16;
            Object[] result = new Object[1];
            decodeString(length, key, offset, result);
            settingValue = Settings.Secure.getString(contentResolver, ((String) result[0]).intern());
        }

        // Decodes a slice of the encoded characters; the mixing steps are resolved reflectively.
        private static void decodeString(int length, char key, int offset, Object[] result) {
            // For each index, encodedChars[offset + index] is mapped to a Long, and that Long is
            // combined with the index, cipherKey and key by a second helper. A third helper then
            // advances holder.index. offset + length must stay within encodedChars.
            try {
                DecodeState holder = new DecodeState();
                long[] values = new long[length];
                holder.index = 0;
                while (true) {
                    int index = holder.index;
                    if (index < length) {
                        loopToggle = (loopCounter + 19) % 128;
                        char ch = encodedChars[offset + index];
                        Map<Integer, Object> cache;
                        Long mixed;
                        try {
                            Object[] args = {(int) ch};
                            cache = PendingRequest.methodCache;
                            Object method = cache.get(-1868406680);
                            if (method == null) {
                                int typeCode = 1873 - TextUtils.indexOf("", "", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) PendingRequest.resolveClass(typeCode,
                                        53 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(-1868406680, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                            mixed.longValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The index is passed as a long, so the combining helper can make each
                        // character's value depend on its position.
                        long step = holder.index;
                        long keyValue = cipherKey;
                        long mixedValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = step;
                            args[0] = mixed;
                            Object method = cache.get(-2108775752);
                            if (method == null) {
                                int typeCode = Color.argb(0, 0, 0, 0) + 2659;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) PendingRequest.resolveClass(typeCode,
                                        53 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13702));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = int.class;
                                method = owner.getMethod(methodName, types);
                                cache.put(-2108775752, method);
                            }
                            mixedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Stores the combined value, whose low 16 bits become the output char in
                        // the second pass.
                        values[index] = mixedValue;
                        try {
                            Object[] args = {holder, holder};
                            Object method = cache.get(-219139667);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) PendingRequest.resolveClass(2792
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 66,
                                        (char) (57242 - TextUtils.getOffsetAfter("", 0))))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-219139667, method);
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
                    // Second pass: same narrowing to char as the outer decoder, with the index
                    // again advanced by the cached helper.
                    char[] decoded = new char[length];
                    holder.index = 0;
                    loopCounter = (loopToggle + 17) % 128;
                    while (true) {
                        int position = holder.index;
                        if (position < length) {
                            loopCounter = (loopToggle + 95) % 128;
                            // Keeps only the low 16 bits of each combined value.
                            decoded[position] = (char) (int) values[position];
                            try {
                                Object[] args = {holder, holder};
                                Map<Integer, Object> cache = PendingRequest.methodCache;
                                Object method = cache.get(-219139667);
                                if (method == null) {
                                    method = ((Class) PendingRequest.resolveClass(2791 - MotionEvent.axisFromString(""),
                                            67 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (57241 - TextUtils.lastIndexOf("", '0'))))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-219139667, method);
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
                        result[0] = new String(decoded);
                        return;
                    }
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Builds a reflective method name from the name table.
        private static void decodeName(short lengthCode, short indexCode, int startCode, Object[] result) {
            // The first byte is startCode + 98, and each next byte adds the next table entry; this
            // is the reverse of the other two decodeName variants, which subtract. Length is 2 *
            // lengthCode + 1.
            int value = startCode + 98;
            int index = 4 - indexCode * 3;
            int length = lengthCode * 2 + 1;
            byte[] table = nameTable;
            byte[] bytes = new byte[length];
            int position;
            if (table == null) {
                index++;
                value += length;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                bytes[position] = (byte) value;
                if (next == length) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[index];
                index++;
                value += delta;
                position = next;
            }
        }

        /**
         * Sets the table this class's decodeName reads; it runs first in the static initializer.
         */
        static void initTables() {
            nameTable = new byte[]{};
            nameSeed = 217;
        }

        // A setting equal to the decoded constant is rejected; otherwise it is turned into a name-based UUID.
        @Override
        @NonNull
        public final String getIdentifier() {
            // The same setting value always gives the same UUID, because nameUUIDFromBytes hashes
            // its input (version 3, MD5) to a fixed 36-character form.
            try {
                branchState = (branchSeed + 5) % 128;
                // 16 plus the thread id shifted right by 22, which adds 0 for any thread id below
                // 2^22.
                int length = (android.os.Process.myTid() >> 22) + 16;
                float maxVolume = AudioTrack.getMaxVolume();
                // One minus the sign of the maximum volume, so 0 while that maximum is positive.
                char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Eleven minus the sign of the process CPU time, so 10 once any CPU time has been
                // counted.
                int offset = 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decodeString(length, key, offset, result);
                // A value equal to the decoded constant skips the UUID and falls through to the
                // exception below.
                if (!((String) result[0]).intern().equals(settingValue)) {
                    String id = UUID.nameUUIDFromBytes(settingValue.getBytes(StandardCharsets.UTF_8))
                            .toString();
                    int branch = branchState + 67;
                    branchSeed = branch % 128;
                    if (branch % 2 == 0) {
                        throw null;
                    }
                    return id;
                }
                // The message is decoded from another slice of encodedChars, with its own length,
                // key and offset.
                int messageLength = 49 - TextUtils.indexOf("", "", 0);
                char messageKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int messageOffset = KeyEvent.keyCodeFromString("") + 26;
                Object[] message = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, message);
                String text = ((String) message[0]).intern();
                // Wrapped in the catch below, which rethrows it unchanged through sneakyThrow.
                throw new IdentifierSource.UnavailableException(text);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Same unchecked rethrow as in the other classes, kept per class so each can use it
         * without reaching into the outer class.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
