/*
 * Supplies Android keystore generation parameters for an EC signing key, along with a name, as a
 * Sha256Hasher. Both the name and the curve name come from decodeString. It turns pairs of ints
 * into chars through a 16-round Feistel-style cipher. Its round keys and helper methods are found
 * by reflection through PendingRequest and cached in PendingRequest.methodCache. The static
 * counters are shared by all instances and are moved modulo 128 by the public methods and by
 * decodeString. The static initializer must run first so that encodedBytes and encodedInts are set
 * before decodeString or decodeChunk read them.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Map;

class EcKeyParameterProvider implements Sha256Hasher
{
    /**
     * Decodes a two-char identifier from a single encoded block and returns the interned string.
     */
    @NonNull
    @Override
    public final String getName()
    {
        stateLow = (stateHigh + 71) % 128;
        int[] encodedIdentifier = {-1269039033, 1970299359};
        // Color.green(0) is 0, so the length is 2: the one block of two ints yields four chars,
        // and only the first two are kept.
        int identifierLength = Color.green(0) + 2;
        // decodeString returns its result through this one-element array, so obj[0] holds the
        // String once the call has finished.
        Object[] obj = new Object[1];
        decodeString(encodedIdentifier, identifierLength, obj);
        // intern returns the canonical instance, so equal identifiers from repeated calls are the
        // same reference.
        String identifier = ((String) obj[0]).intern();
        int counter = stateLow + 77;
        stateHigh = counter % 128;
        if (counter % 2 != 0)
        {
            int trap = 48 / 0;
        }
        return identifier;
    }

    @NonNull
    @Override
    public AlgorithmParameterSpec getParameterSpec(@NonNull final String keyAlias)
    {
        stateLow = (stateHigh + 3) % 128;
        // Reuses newBuilder, so the returned spec carries the same alias, purpose, curve and
        // authentication setting that newBuilder configures.
        final KeyGenParameterSpec spec = newBuilder(keyAlias).build();
        stateHigh = (stateLow + 117) % 128;
        return spec;
    }

    /**
     * Builds a keystore spec builder for the given alias, with the curve name decoded at call
     * time; callers may add settings before calling build().
     */
    @NonNull
    static KeyGenParameterSpec.Builder newBuilder(@NonNull final String keyAlias)
    {
        KeyGenParameterSpec.Builder builder = null;
        // PURPOSE_SIGN limits the generated key to signing operations.
        builder = new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN);
        int[] encodedCurveName = {};
        // Color.red(0) is 0, so the curve name is the first five decoded chars.
        int curveNameLength = Color.red(0) + 5;
        Object[] obj = new Object[1];
        decodeString(encodedCurveName, curveNameLength, obj);
        String curveName = ((String) obj[0]).intern();
        // ECGenParameterSpec selects the named curve on which the keystore generates the EC key
        // pair.
        final ECGenParameterSpec ecSpec = new ECGenParameterSpec(curveName);
        builder = builder.setAlgorithmParameterSpec(ecSpec)
                .setUserAuthenticationRequired(false);
        int counter = stateHigh + 69;
        stateLow = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
        return builder;
    }

    /**
     * Counters kept in the range 0 to 127 by the modulo-128 updates; they are static, so every
     * instance and thread shares them.
     */
    private static int stateA;
    private static int stateB;
    private static int stateHigh;
    private static int stateLow;

    /**
     * Byte deltas that decodeChunk sums into the names passed to getMethod; the static initializer
     * sets this array.
     */
    public static byte[] encodedBytes = null;

    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        unusedCode = 217;
    }

    /**
     * Encoded round keys; decodeString maps each entry through a reflected int-to-int method
     * before using it as a key.
     */
    static private int[] encodedInts;

    static void initEncodedInts() {
        encodedInts = new int[]{};
    }

    public static int unusedCode = 0;

    /***********
     * Static Initializers
     ***********/
    static {
        // Runs once when the class loads, before any decode call can read the two tables.
        initEncodedBytes();
        stateA = 0;
        stateB = 1;
        stateHigh = 0;
        stateLow = 1;
        initEncodedInts();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getLongPressTimeout();
        stateHigh = (stateLow + 49) % 128;
    }

    // Decodes the given blocks and stores the resulting string in outputStringContainer[0].
    static private void decodeString(int[] encodedData, int length, Object[] outputStringContainer) {
        try {
            // CipherState carries the block cursor (index) and the two 32-bit halves (left, right)
            // that the rounds work on.
            CipherState encParm = new CipherState();
            char[] pool = new char[4];
            // Each block of two ints produces four chars, so out holds twice as many chars as
            // encodedData has ints; encodedData needs an even length because each block reads
            // blockIndex + 1.
            char[] out = new char[encodedData.length * 2];

            int[] encIntsLocal = encodedInts;
            if (encIntsLocal != null) {
                int encIntsSize = encIntsLocal.length;
                int[] decodedInts = new int[encIntsSize];
                for (int i = 0; i < encIntsSize; i++) {
                    int encodedValue = encIntsLocal[i];
                    int decodedValue;
                    try {
                        Object[] args = {encodedValue};
                        // The reflected Method is stored in PendingRequest.methodCache under a
                        // fixed int key, so loading the class and looking up the method are
                        // skipped on later calls.
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(-787639420);
                        if (method == null) {
                            int classId = 2245 - View.MeasureSpec.getSize(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loaded = (Class) PendingRequest.loadClass(classId,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 32,
                                    (char) (16319 - View.resolveSize(0, 0)));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            decodeChunk(zero, zeroCopy, (byte) (zeroCopy + 1), nameHolder);
                            // decodeChunk supplies the method name; the lookup expects a public
                            // method that takes one int parameter.
                            method = loaded.getMethod((String) nameHolder[0], int.class);
                            cache.put(-787639420, method);
                        }
                        decodedValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the original error; any throwable without a cause
                        // passes through as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedInts[i] = decodedValue;
                }
                encIntsLocal = decodedInts;
            }
            int intsSize = encIntsLocal.length;
            int[] ints = new int[intsSize];

            // The same reflected mapping runs a second time over encodedInts. This pass's output
            // fills ints, while the first pass only fixes its size.
            int[] encKeysLocal = encodedInts;
            if (encKeysLocal != null) {
                int encKeysSize = encKeysLocal.length;
                int[] decodedKeys = new int[encKeysSize];
                for (int i = 0; i < encKeysSize; i++) {
                    int encodedValue = encKeysLocal[i];
                    int decodedValue;
                    try {
                        Object[] args = {encodedValue};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(-787639420);
                        if (method == null) {
                            Class loaded = (Class) PendingRequest.loadClass(TextUtils.indexOf("", "") + 2245,
                                    33 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (16319 - TextUtils.indexOf("", "")));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            decodeChunk(zero, zeroCopy, (byte) (zeroCopy + 1), nameHolder);
                            method = loaded.getMethod((String) nameHolder[0], int.class);
                            cache.put(-787639420, method);
                        }
                        decodedValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[i] = decodedValue;
                }
                encKeysLocal = decodedKeys;
            }
            // Both passes read the same array, so intsSize entries fill ints completely.
            System.arraycopy(encKeysLocal, 0,
                    ints, 0,
                    intsSize);

            // Nothing in this method changes index directly; the loop ends only once index is no
            // longer below encodedData.length.
            encParm.index = 0;
            stateB = (stateA + 29) % 128;
            while (true) {
                int blockIndex = encParm.index;
                if (blockIndex < encodedData.length) {
                    int firstWord = encodedData[blockIndex];
                    // Each 32-bit int splits into a high and a low 16-bit char, so a firstWord of
                    // 0x00120034 gives c0 0x0012 and c1 0x0034.
                    char c0 = pool[0] = (char) (firstWord >> 16);
                    char c1 = pool[1] = (char) firstWord;
                    char c2 = pool[2] = (char) (encodedData[blockIndex + 1] >> 16);
                    blockIndex++;
                    char c3 = pool[3] = (char) encodedData[blockIndex];

                    // Rejoins the chars into 32-bit halves; for the example above, left becomes
                    // 0x00120034 again, because c1 is a char and is not sign-extended.
                    encParm.left = (c0 << 16) + c1;
                    encParm.right = (c2 << 16) + c3;
                    // permuteKeys receives the shared ints array once before the rounds and once
                    // after each block's output, so whatever it does to the keys applies at both
                    // points.
                    CipherState.permuteKeys(ints);

                    // Sixteen rounds: left is xored with round key i and passed through
                    // roundFunction; the reflected helper turns that into the new right half, and
                    // the old right becomes left. ints needs at least 18 entries: 0 to 15 here,
                    // plus 16 and 17 after the loop.
                    for (int i = 0; i < 16; i++) {
                        int mixed = CipherState.roundFunction(encParm.left ^= ints[i]);
                        int roundResult;
                        try {
                            // The helper receives encParm three times and the roundFunction output
                            // as its int argument; its Integer result becomes the next right half.
                            Object[] args = new Object[4];
                            args[3] = encParm;
                            args[2] = encParm;
                            args[1] = mixed;
                            args[0] = encParm;
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(-27689140);
                            if (method == null) {
                                int classId = 60 - TextUtils.indexOf("", "");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) PendingRequest.loadClass(classId,
                                        42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (Drawable.resolveOpacity(0, 0) + 11464)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                cache.put(-27689140, method);
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        encParm.left = encParm.right;
                        encParm.right = roundResult;
                    }

                    // Swaps the halves back to undo the last round's swap, then applies ints[16]
                    // and ints[17] as the final xor keys.
                    int unmixRight = encParm.left;
                    int unmixLeft = encParm.right;

                    encParm.right = unmixRight ^ ints[16];
                    encParm.left = unmixLeft ^ ints[17];

                    // Unsigned shifts split each half back into a high and a low char, in the same
                    // order used on input.
                    pool[0] = (char) (encParm.left >>> 16);
                    pool[1] = (char) (encParm.left);
                    pool[2] = (char) (encParm.right >>> 16);
                    pool[3] = (char) (encParm.right);

                    CipherState.permuteKeys(ints);

                    // The output position follows encParm.index, so a block at index k fills
                    // out[2k] through out[2k + 3].
                    int outIndex = encParm.index;
                    out[outIndex * 2] = pool[0]; out[outIndex * 2 + 1] = (pool[1]);
                    out[outIndex * 2 + 2] = pool[2]; out[outIndex * 2 + 3] = (pool[3]);

                    try {
                        Object[] args = {encParm, encParm};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(-214432169);
                        if (method == null) {
                            Class loaded = (Class) PendingRequest.loadClass(2105 - View.MeasureSpec.getMode(0),
                                    66 - (android.os.Process.myPid() >> 22),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            // Passes 0 instead of 1 as decodeChunk's last argument, so the name
                            // looked up here is built from a different seed than the int-mapping
                            // lookups.
                            decodeChunk(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                            method = loaded.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(-214432169, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue goes back to the index check; the method returns only through
                        // the branch below, once no block is left.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                // Keeps only the first length chars and drops any extra chars from the last block;
                // length may not exceed out.length.
                String outputString = new String(out, 0, length);
                stateA = (stateB + 101) % 128;
                outputStringContainer[0] = outputString;
                return;
            }
        }
        catch (Throwable throwable)
        {
            // Checked exceptions from reflection leave through rethrow without appearing in the
            // method signature.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a string from byte deltas. The first byte is the seed 69 - accumulator * 4, and each
     * later byte adds the next encodedBytes entry, starting at offset 4 + initLow * 2. The array
     * length is initHigh * 2 + 1, so with initHigh 0, as every call here passes, the loop stores
     * only the seed and never reads encodedBytes.
     */
    private static void decodeChunk(byte initHigh, int initLow, byte accumulator, Object[] targetStringHolder)  {
        byte[] localBytes = encodedBytes;
        byte[] chunkBytes = new byte[initHigh * 2 + 1];

        int byteIndex = 4 + initLow * 2;
        int byteValue = 69 - accumulator * 4;

        int index = 0;

        // Without encodedBytes, the seed becomes byteIndex plus the array length, and reading
        // starts one byte further on.
        if (localBytes == null)
        {
            byteValue = byteIndex + chunkBytes.length;
            byteIndex++;
        }

        while (true)
        {
            chunkBytes[index] = (byte) (byteValue);
            if (++index == chunkBytes.length) break;
            byteValue += localBytes[byteIndex++];
        }

        // The String(byte[], int) constructor uses 0 as each char's high byte and the array byte
        // as its low byte.
        String byteString = new String(
                chunkBytes, 0
        );

        targetStringHolder[0] = byteString;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes the compiler without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
