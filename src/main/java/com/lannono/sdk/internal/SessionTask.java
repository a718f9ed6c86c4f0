/*
 * Runs a timed check that reads one String from a target object through a reflected method and
 * wraps it in a CheckResult. execute records the start time, runs resolve, and then logs the
 * elapsed time under the name that getName returns. Constant strings are rebuilt at run time by
 * decodeString, which uses cipherKey, CipherState and two reflected helper methods found through
 * CipherRegistry. The static counters are shared by all instances and are updated mod 128; their
 * parity decides which branch each call takes.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class SessionTask extends TimedCheck {

    /**
     * Byte source for buildName, set up once by the static initializer.
     */
    public static byte[] nameBytes = null;
    public static int nameSeed = 0;
    /**
     * Key used by decodeString, both XORed into the CipherState.prepare call and passed to each
     * per-character call.
     */
    private static long cipherKey;
    // Branch counters used by the decoding and check paths.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeParity are updated only inside decodeString. callCounter and
     * callParity are updated by the instance methods.
     */
    private static int decodeParity;
    private static int callCounter;
    private static int callParity;

    /**
     * Object that resolve invokes the reflected getter on. It has to be an instance of the class
     * that the reflected Method belongs to.
     */
    @NonNull
    private final Object target;

    /**
     * Holds the start time of the current execute call, so two overlapping calls on the same
     * instance would overwrite each other's start.
     */
    @NonNull
    private final CheckTiming bundle;

    @NonNull
    private final ValueChecks mechanism;

    static {
        // Runs before any counter or key is used, because buildName reads nameBytes while
        // decodeString is looking up its helpers.
        initNameBytes();
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        initCipherKey();
        ViewConfiguration.getZoomControlsTimeout();
        callCounter = (callParity + 47) % 128;
    }

    /**
     * Package-private and static, so calling it again resets the key shared by every decode.
     */
    static void initCipherKey() {
        cipherKey = -4620775562175880420L;
    }

    @Override
    @NonNull
    public final String getName() {
        // The parity of callCounter plus 79 picks the branch. The two branches differ only in the
        // shift passed to decodeString.
        int state = callCounter + 79;
        callParity = state % 128;
        Object decoded;
        if (state % 2 == 0) {
            int shift = ViewConfiguration.getMaximumDrawingCacheSize() * 92;
            Object[] result = new Object[1];
            decodeString("", shift, result);
            decoded = result[0];
        } else {
            int shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            Object[] result = new Object[1];
            decodeString("", shift, result);
            decoded = result[0];
        }
        // intern returns the canonical instance, so repeated calls hand back the same String
        // object for equal text.
        String name = ((String) decoded).intern();
        callCounter = (callParity + 5) % 128;
        return name;
    }

    @Override
    public final void execute(@NonNull final CheckRecorder policy) {
        callCounter = (callParity + 43) % 128;
        // Java evaluates getName() before the second uptimeMillis call, so the recorded duration
        // includes the time spent decoding the name as well as resolve.
        bundle.startTime = SystemClock.uptimeMillis();
        policy.setResult(resolve());
        policy.recordDuration(getName(), SystemClock.uptimeMillis() - bundle.startTime);
        callCounter = (callParity + 109) % 128;
    }

    public SessionTask(@NonNull Object policy) {
        target = policy;
        AppContainer container = AppContainer.Holder.instance;
        bundle = new CheckTiming();
        mechanism = new ValueChecks();
    }

    /**
     * Returns CheckResult.of with the target's value when ValueChecks.isMissing rejects it as
     * missing. Otherwise it returns CheckResult.missing with a decoded message. Any failure,
     * checked or not, propagates unchanged through sneakyThrow.
     */
    private CheckResult resolve() {
        try {
            callCounter = (callParity + 73) % 128;
            Object source = target;
            String value;
            try {
                Map<Integer, Object> cache = PendingRequest.methodCache;
                // The Method is looked up once and then cached in the shared
                // PendingRequest.methodCache under a fixed int key. Later calls skip loadClass and
                // getMethod.
                Object method = cache.get(-1095313636);
                if (method == null) {
                    method = ((Class) PendingRequest.loadClass(48
                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (47053 - View.combineMeasuredStates(0, 0)), 51 - TextUtils.indexOf("", '0', 0, 0)))
                            .getMethod("", null);
                    cache.put(-1095313636, method);
                }
                value = (String) ((Method) method).invoke(source, null);
            } catch (Throwable e) {
                // Method.invoke wraps the callee's exception in an InvocationTargetException.
                // Throwing the cause instead surfaces the target's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!ValueChecks.isMissing(value)) {
                int state = callCounter + 121;
                callParity = state % 128;
                CheckResult result;
                if (state % 2 == 0) {
                    result = CheckResult.of(value);
                    int trap = 90 / 0;
                } else {
                    result = CheckResult.of(value);
                }
                return result;
            }
            int gravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString("",
                    gravity, decoded);
            return CheckResult.missing(((String) decoded[0]).intern());
        } catch (Throwable thrown) {
            // Lets checked exceptions escape a method that declares none, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object call() {
        int state = callParity + 53;
        callCounter = state % 128;
        CheckResult result;
        if (state % 2 != 0) {
            result = resolve();
            int trap = 37 / 0;
        } else {
            result = resolve();
        }
        int next = callParity + 63;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes an encoded constant string and stores it in out[0].
    private static void decodeString(String encoded, int shift, Object[] out) {
        // Example: a prepared buffer of length 10 yields 6 characters. Positions 4 through 9 get
        // offsets 0 through 5, and buffer[position % 4] cycles through header characters 0, 1, 2,
        // 3 and then 0 again. The first four prepared characters are never copied to the output.
        try {
            int state = decodeParity + 113;
            int counter = state % 128;
            decodeCounter = counter;
            if (state % 2 != 0) {
                throw null;
            }
            Object chars;
            if (encoded != null) {
                counter += 119;
                decodeParity = counter % 128;
                if (counter % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] encodedChars = (char[]) chars;
            CipherState cipher = new CipherState();
            // The buffer comes from CipherState.prepare, not from encodedChars directly, so its
            // length decides how many characters get decoded.
            char[] buffer = CipherState.prepare(cipherKey
                    ^ 0xaf93425965e124f8L, encodedChars, shift);
            cipher.position = 4;
            while (true) {
                int position = cipher.position;
                if (position < buffer.length) {
                    decodeParity = (decodeCounter + 17) % 128;
                    int offset = cipher.offset = position - 4;
                    // Mixes the character at the current position with one of the four leading
                    // characters.
                    long mixed = buffer[position]
                            ^ buffer[position % 4];
                    long offsetValue = offset;
                    long key = cipherKey;
                    Map<Integer, Object> cache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        cache = CipherRegistry.methods;
                        // Both helper Methods are cached in CipherRegistry.methods under fixed int
                        // keys, so reflection lookup happens only on the first character ever
                        // decoded.
                        Object method = cache.get(399147192);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) CipherRegistry.loadClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 999,
                                    View.resolveSizeAndState(0, 0, 0) + 33,
                                    (char) (41461 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            buildName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = owner.getMethod(methodName, parameterTypes);
                            cache.put(399147192, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each decoded character overwrites its encoded one in place, so the output
                    // string is read straight from the buffer.
                    buffer[position] = decodedChar;
                    try {
                        Object[] args = {cipher, cipher};
                        // The second helper receives the CipherState twice. The loop reads
                        // cipher.position again after this call and ends only once that call has
                        // moved it to buffer.length or past it.
                        Object method = cache.get(606348293);
                        if (method == null) {
                            Class owner = (Class) CipherRegistry.loadClass(2245 - Color.alpha(0),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 33,
                                    (char) (View.MeasureSpec.getSize(0) + 16319));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            buildName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(606348293, method);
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
                // Skips the four leading characters, so the output length is buffer.length minus
                // 4.
                out[0] = new String(buffer, 4, buffer.length - 4);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from nameBytes and stores it in out[0].
    private static void buildName(byte count, int start, byte base, Object[] out) {
        // Writes value as the first byte and, while more bytes remain, subtracts the next source
        // byte from it. With count 0, as in both calls shown, last is 0, so a single byte is
        // written and source is never indexed. new String(bytes, 0) uses the hibyte constructor,
        // mapping each byte b to the char (0 << 8) | (b & 0xff).
        int index = start * 2 + 4;
        byte[] source = nameBytes;
        // Example: base 0 starts at 101, and base 1 starts at 101 minus 4, which is 97.
        int value = 101 - base * 4;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            position = 0;
            index++;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Called from the static initializer before any decode, so buildName always sees a non-null
     * array.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 214;
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is rethrown as-is
     * while the compiler treats it as unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
