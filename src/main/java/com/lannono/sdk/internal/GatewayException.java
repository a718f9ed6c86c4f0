/*
 * Runtime exception that wraps an optional cause. Its toString returns the cause's stack trace
 * text, or, when there is none, a string built by decodeString. decodeString turns character pairs
 * into text through reflectively loaded methods cached in PendingRequest.methodCache. It also
 * calls decodeBytes, which builds a string from the stringBytes table filled by initStatics. All
 * of this shares static counters and key characters across every instance.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.ExceptionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GatewayException extends RuntimeException {
    /**
     * Byte table read by decodeBytes and replaced by initStatics when the class loads.
     */
    public static byte[] stringBytes = null;

    public static int stringTableSize;

    private static int decodeOffsetA = 0;
    private static int decodeOffsetB = 1;
    /**
     * toString advances these two modulo 128 on every call, and the parity of each step picks its
     * branch. Because they are static, all instances share them.
     */
    private static int toStringIndex = 0;
    private static int toStringSeed = 1;
    /**
     * Key characters fed into each decodeString round. B and D are first XORed with a long
     * constant and then narrowed to their low 16 bits.
     */
    private static char keyCharA = 25350;
    private static char keyCharB = 63133;
    private static char keyCharC = 53589;
    private static char keyCharD = 64847;

    static {
        // Runs during class initialization, so stringBytes is non-null before any decodeBytes
        // call.
        initStatics();
    }

    /**
     * The constructor argument, which is also passed to super as the cause. toString reads this
     * field, not getCause().
     */
    @Nullable
    private final Throwable source;

    /**
     * Creates a new instance of GatewayException with the specified cause.
     */
    public GatewayException(@Nullable Throwable source) {
        super(source);
        this.source = source;
    }

    @NotNull
    @Override
    public final String toString() {
        int step = toStringSeed + 59;
        toStringIndex = step % 128;
        String result;
        // Labeled blocks steer the result. A null source or null trace text breaks to the end of
        // fallback, which builds the string with decodeString. A usable trace breaks to resolved
        // and skips that step.
        resolved: {
            fallback: {
                Throwable cause;
                if (step % 2 != 0) {
                    cause = source;
                    int unused = 43 / 0;
                    if (cause == null) {
                        break fallback;
                    }
                } else {
                    cause = source;
                    if (cause == null) {
                        break fallback;
                    }
                }
                // Kotlin's stackTraceToString renders the cause with its full stack trace and its
                // cause chain.
                result = ExceptionsKt.stackTraceToString(cause);
                if (result != null) {
                    break resolved;
                }
            }
            Object[] decoded = new Object[1];
            decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 7, decoded);
            // Interning returns the canonical String instance, so repeated fallbacks share one
            // object.
            result = ((String) decoded[0]).intern();
            // Only the fallback path resets toStringSeed from toStringIndex.
            toStringSeed = (toStringIndex + 27) % 128;
        }
        int next = toStringSeed + 77;
        toStringIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    static void initStatics() {
        stringBytes = new byte[] {};
        stringTableSize = 76;
    }

    // Decodes an obfuscated string two characters at a time through reflectively resolved round functions.
    private static void decodeString(String encoded, int length, Object[] result) {
        try {
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                decodeOffsetA = (decodeOffsetB + 75) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] pair = new char[2];
            // Each pass decodes one character pair. The loop ends only when state.index reaches
            // input.length. Within this method, only the cached method invoked after each pair can
            // move state.index, so the loop depends on that call to advance. Input length must be
            // even, because the second character of a pair is read at index + 1.
            while (true) {
                int index = state.index;
                if (index < input.length) {
                    pair[0] = input[index];
                    index++;
                    pair[1] = input[index];
                    // sum restarts for every pair and drops by a fixed step after each of the 16
                    // rounds, so each round mixes in a different value.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        decodeOffsetA = (decodeOffsetB + 15) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // The mixing term combines the left character with sum, its left shift by
                        // 4 and a key character. The right shift by 5 goes separately to the
                        // reflected method, along with the right half and keyCharC.
                        int mixed = left + sum
                                ^ (left << 4) + (char) (int) (keyCharB ^ 0xe815a376680cf0a8L);
                        int shifted = left >>> 5;
                        char roundKey = keyCharC;
                        Map<Integer, Object> cache;
                        char decodedRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = PendingRequest.methodCache;
                            // The Method is resolved once through PendingRequest.loadClass and
                            // getMethod, then cached under this integer key. Both half-rounds use
                            // the same key, so the second lookup normally hits the cache.
                            Object method = cache.get(419460076);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) PendingRequest.loadClass(101
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        40 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (4078 - View.MeasureSpec.getSize(0)));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(419460076, method);
                            }
                            // Static call with four int arguments; the returned Character becomes
                            // the new right half.
                            decodedRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The new right half feeds the second half-round at once, and that
                        // half-round updates the left half from it. Swapping the order of the two
                        // half-rounds would change every result.
                        pair[1] = decodedRight;
                        char previousLeft = pair[0];
                        int mixedRight = decodedRight + sum
                                ^ (decodedRight << 4) + (char) (int) (keyCharD ^ 0xe815a376680cf0a8L);
                        int shiftedRight = decodedRight >>> 5;
                        char otherKey = keyCharA;
                        char decodedLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) otherKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) previousLeft;
                            Object method = cache.get(419460076);
                            if (method == null) {
                                Class owner = (Class) PendingRequest.loadClass(101 - View.getDefaultSize(0, 0),
                                        41 - TextUtils.getOffsetBefore("", 0), (char) (4078 - Color.alpha(0)));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(419460076, method);
                            }
                            decodedLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = decodedLeft;
                        sum -= 40503;
                    }
                    int position = state.index;
                    // Each decoded pair goes back to the positions it was read from, so output
                    // keeps the input's length.
                    output[position] = pair[0];
                    output[position + 1] = pair[1];
                    try {
                        Object[] args = {state, state};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(-1648063615);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) PendingRequest.loadClass(264
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    55 - (decDegrees > 0.0 ? 1
                                    : decDegrees == 0.0 ? 0 : -1),
                                    (char) (48 - AndroidCharacter.getMirror('0')));
                            // The method name for this second lookup comes from decodeBytes, not
                            // from a literal.
                            byte seed = (byte) 0;
                            byte nameLength = (byte) seed;
                            Object[] name = new Object[1];
                            decodeBytes(seed, nameLength, (byte) (nameLength - 1), name);
                            // The target takes two Objects and receives the same DecodeState for
                            // both.
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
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
                // length sets how many decoded characters form the result. It must not exceed
                // input.length, or the String constructor throws.
                result[0] = new String(output, 0, length);
                return;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the original Throwable unchanged. Checked exceptions from
            // reflection therefore leave this method without being declared or wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from the embedded byte table.
    private static void decodeBytes(short offset, byte length, byte trimCount, Object[] resultHolder) {
        // Each output byte is a running sum. It starts from offset * 2 + 119 and adds the next
        // table byte after every write, truncated to a byte when stored.
        int keyMix = (offset * 2) + 119;
        byte[] data = stringBytes;
        int scaledLength = length * 4;
        int stringIndex = trimCount + 4;
        // length must be zero or negative for a valid size. For example, length -1 gives
        // scaledLength -4, a 5-byte array, last 4, and four table reads at trimCount + 5 through
        // trimCount + 8.
        byte[] working = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        if (data == null) {
            keyMix += stringIndex;
        }
        for (int i = 0; ; i++) {

            working[i] = (byte) keyMix;
            if (i == last) {
                break;
            }

            stringIndex++;
            keyMix += data[stringIndex];
        }
        // The String(byte[], int) constructor uses 0 as each char's high byte, so each char equals
        // its byte masked to 0..255.
        String result = new String(working, 0);
        resultHolder[0] = result;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable unchecked. The return type only lets callers write throw sneakyThrow(...), since
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
