/*
 * Builds a TokenProvider from a KeyStore and a KeyPairGenerator. The constructor captures the
 * package name and a Sha256Hasher. getTokenProvider creates the generator from the hasher's
 * algorithm and parameter spec, loads the key store, and wraps both in KeyStoreTokenProvider. The
 * store type, the provider name and the error messages come from decryptString. It fills a
 * one-element result array using static tables set up in the static initializer, plus reflective
 * methods cached in PendingRequest.methodCache. A failure in either creation step is reported to
 * FailureMonitor and thrown as TokenProvider.InitializationException.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

/**
 * Creates the key pair generator and key store.
 */
public class KeyStoreManager {

    /**
     * Byte table read by decodeName; initKeyBytes sets it to an empty array.
     */
    public static byte[] keyBytes = null;
    /**
     * Set to 122 by initKeyBytes.
     */
    public static int magic = 0;
    /**
     * Passed to a cached reflective method in decryptString, whose Integer result is the shift
     * subtracted from every output char.
     */
    private static int seed;
    /**
     * Source table for decryptString, which maps each entry through a reflective call into a fresh
     * array before indexing, so this array itself is never rewritten.
     */
    private static char[] cipherChars;
    /**
     * Together with flagB, picks the decryptString branch: if flagB is true, keyStr bytes are
     * used; if not, a false flagA uses intArray; otherwise data's chars are used.
     */
    private static boolean flagA;
    private static boolean flagB;
    /**
     * Rolling values kept modulo 128 and rewritten on most calls; their parity chooses between
     * branches that compute the same kind of result.
     */
    private static int cursorA;
    private static int cursorB;
    private static int counterA;
    private static int counterB;

    /**
     * Taken from the Context once and passed both to the hasher for the parameter spec and to
     * KeyStoreTokenProvider.
     */
    @NonNull
    private final String packageName;
    /**
     * Supplies the algorithm name and the AlgorithmParameterSpec used to create and initialize the
     * generator.
     */
    @NonNull
    private final Sha256Hasher keyHash;

    static {
        // Must run before any decryptString or decodeName call, because both read the tables and
        // seed set by these two methods.
        initKeyBytes();
        cursorA = 0;
        cursorB = 1;
        counterA = 0;
        counterB = 1;
        initState();
        Color.green(0);
        ViewConfiguration.getDoubleTapTimeout();
        // With counterA just set to 0, step is 65, so counterB becomes 65; because 65 is odd, the
        // throw below is not reached.
        int step = counterA + 65;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads AppContainer.Holder.instance, so that holder must be set before construction; its
     * requirementData goes to Sha256Hasher.create together with the context.
     */
    public KeyStoreManager(@NonNull Context context) {
        this.packageName = context.getPackageName();
        keyHash = Sha256Hasher.create(context, AppContainer.Holder.instance.requirementData);
    }

    /**
     * Creates a new generator and key store on every call, so each returned provider gets its own
     * instances.
     */
    @NonNull
    public final TokenProvider getTokenProvider() {
        // The generator is built first, so if it fails, loadKeyStore never runs.
        final KeyPairGenerator pairGenerator = createKeyPairGenerator(keyHash.getParameterSpec(packageName));
        final KeyStore keyStore = loadKeyStore();
        KeyConfig config = KeyConfig.Holder.INSTANCE;
        final KeyStoreTokenProvider.KeyProvider components = new KeyStoreTokenProvider.KeyProvider(keyStore, pairGenerator);
        final KeyStoreTokenProvider tokenProvider = new KeyStoreTokenProvider(components, packageName);
        counterA = (counterB + 91) % 128;
        return tokenProvider;
    }

    /**
     * Obtains a KeyStore whose type comes from decryptString. load(null) picks the
     * LoadStoreParameter overload with no parameter, so no stream or password is given.
     */
    @NonNull
    private static KeyStore loadKeyStore() {
        try {
            counterA = (counterB + 95) % 128;
            KeyStore keyStore;
            try {
                KeyConfig config = KeyConfig.Holder.INSTANCE;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts up from boot, so its signum is 1 and the offset is 126 +
                // 1 = 127, the same base the other callers compute.
                int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
                Object[] result = new Object[1];
                decryptString(offset, null, null,
                        "",
                        result);
                // The decoded type arrives in result[0] as an Object and is cast; an index error
                // inside decryptString is rethrown unchanged through the outer catch.
                keyStore = KeyStore.getInstance(((String) result[0]).intern());
                keyStore.load(null);
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                // The failure is recorded before the replacement exception is built, and only a
                // message is passed to it, so the original exception is not attached as its cause.
                FailureMonitor.getInstance().onFailure();
                SystemClock.currentThreadTimeMillis();
                // Any key repeat delay below 65536 ms shifts to 0, giving offset 127.
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                Object[] result = new Object[1];
                decryptString(offset, null, null,
                        "",
                        result);
                String message = ((String) result[0]).intern();
                throw new TokenProvider.InitializationException(message);
            }
            counterA = (counterB + 119) % 128;
            return keyStore;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a generator for the hasher's algorithm from a provider named by decryptString, then
     * initializes it with the spec. A spec that does not fit the algorithm raises
     * InvalidAlgorithmParameterException, which the catch below converts.
     */
    @NonNull
    private KeyPairGenerator createKeyPairGenerator(@NonNull AlgorithmParameterSpec algorithmParameterSpec) {
        try {
            // The parity of counterB + 49 picks the branch; both branches take the algorithm from
            // keyHash and differ only in how the decode offset is computed.
            int step = counterB + 49;
            counterA = step % 128;
            int parity = step % 2;
            KeyPairGenerator keyPairGenerator;
            try {
                String algorithm;
                String provider;
                if (parity != 0) {
                    KeyConfig config = KeyConfig.Holder.INSTANCE;
                    algorithm = keyHash.getName();
                    int offset = 70 << (android.os.Process.getThreadPriority(0) * 60 >>> 56);
                    Object[] result = new Object[1];
                    decryptString(offset, null, null,
                            "",
                            result);
                    provider = ((String) result[0]).intern();
                } else {
                    KeyConfig config = KeyConfig.Holder.INSTANCE;
                    algorithm = keyHash.getName();
                    // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39, shifting
                    // right by 6 gives 0, and the offset is 127.
                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                    Object[] result = new Object[1];
                    decryptString(offset, null, null,
                            "",
                            result);
                    provider = ((String) result[0]).intern();
                }
                // Naming the provider explicitly makes getInstance throw NoSuchProviderException
                // when no provider of that name is registered; that exception is caught below.
                keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);
                keyPairGenerator.initialize(algorithmParameterSpec);
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                FailureMonitor.getInstance().onFailure();
                TextUtils.indexOf("", "", 0, 0);
                // Color.blue(0) is 0, so the offset is 127.
                int offset = Color.blue(0) + 127;
                Object[] result = new Object[1];
                decryptString(offset, null, null,
                        "",
                        result);
                String message = ((String) result[0]).intern();
                throw new TokenProvider.InitializationException(message);
            }
            counterB = (counterA + 113) % 128;
            return keyPairGenerator;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Leaves keyBytes empty, so decodeName can only succeed when asked for a single byte, which it
     * builds without reading the table.
     */
    static void initKeyBytes() {
        magic = 122;
        keyBytes = new byte[]{};
    }

    /**
     * The empty cipherChars gives decryptString a zero-length table, and setting both flags true
     * routes every call into its keyStr branch.
     */
    static void initState() {
        cipherChars = new char[]{};
        flagA = true;
        flagB = true;
        seed = 250607149;
    }

    /**
     * Decodes an obfuscated string into {@code resultArray[0]}.
     */
    private static void decryptString(int firstInt, int[] intArray, String data, String keyStr, Object[] resultArray) {
        // Any Throwable, including checked ones from reflection or getBytes, escapes through
        // rethrow unchanged.
        try {
            cursorB = (cursorA + 61) % 128;
            byte[] keyBytes0 = (byte[]) (keyStr != null ? keyStr.getBytes("") : keyStr);
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            // state carries index and length. It is passed twice to a reflective step method, and
            // the keyStr and data loops read state.index back on each pass.
            DecodeState state = new DecodeState();
            char[] table = cipherChars;
            // The remap only runs when cipherChars is non-null; with the empty array from
            // initState, the loop runs zero times and table stays empty.
            if (table != null) {
                cursorA = (cursorB + 39) % 128;
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                while (index < length) {
                    int step = cursorB + 47;
                    cursorA = step % 128;
                    // Odd steps map the entry without advancing index; only the even path
                    // increments it, so an entry may be mapped again before the loop moves on.
                    if (step % 2 != 0) {
                        char encoded = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encoded};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            // Methods are stored in PendingRequest.methodCache under fixed integer
                            // keys, so loadClass and getMethod run only while a key is absent.
                            Object method = cache.get(1842476543);
                            if (method == null) {
                                // getPackedPositionGroup(0L) is 0 and getBitsPerPixel(0) is -1, so
                                // the arguments are 2954, 44 minus myTid() >> 22, and 49102; for
                                // thread ids below 2^22 this matches the triple the other branch
                                // computes.
                                method = ((Class) PendingRequest.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 2954,
                                        44 - (android.os.Process.myTid() >> 22),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 49103))).getMethod("", int.class);
                                cache.put(1842476543, method);
                            }
                            // Method.invoke wraps errors thrown by the target in
                            // InvocationTargetException; the catch unwraps the cause so the
                            // original error propagates.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[index] = decodedChar;
                    } else {
                        char encoded = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encoded};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(1842476543);
                            if (method == null) {
                                method = ((Class) PendingRequest.loadClass((ViewConfiguration.getPressedStateDuration() >> 16)
                                        + 2954, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 44,
                                        (char) (49102 - (ViewConfiguration.getTapTimeout() >> 16))))
                                        .getMethod("", int.class);
                                cache.put(1842476543, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[index] = decodedChar;
                        index++;
                    }
                    cursorB = (cursorA + 61) % 128;
                }
                table = decodedTable;
            }
            // shift comes from a second cached reflective call on seed and is subtracted from
            // every output char in all three branches.
            int seedValue = seed;
            int shift;
            try {
                Object[] args = {seedValue};
                Map<Integer, Object> cache = PendingRequest.methodCache;
                Object method = cache.get(-893200442);
                if (method == null) {
                    int classOffset = 455 - TextUtils.indexOf("", "", 0, 0);
                    int classSize = View.resolveSize(0, 0) + 60;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class targetClass = (Class) PendingRequest.loadClass(classOffset, classSize,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24757));
                    byte start = (byte) 0;
                    byte offset = (byte) start;
                    Object[] nameResult = new Object[1];
                    // This passes count 0, base 0 and offset -1, so decodeName builds a one-byte
                    // name equal to 0 * 3 + 103 and returns before reading keyBytes.
                    decodeName(start, offset, (byte) (offset - 1), nameResult);
                    method = targetClass.getMethod((String) nameResult[0], int.class);
                    cache.put(-893200442, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Output length equals keyStr's byte count, and bytes are read in reverse: with length
            // 3, positions 0, 1 and 2 read bytes 2, 1 and 0.
            if (flagB) {
                char[] decoded = new char[state.length = keyBytes0.length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    int end = state.length;
                    if (position < end) {
                        end--;
                        // The table index is the signed byte plus firstInt, so a byte of -5 with
                        // firstInt 127 reads entry 122; an index outside table throws
                        // ArrayIndexOutOfBoundsException, which propagates unchanged.
                        decoded[position] = (char) (table[keyBytes0[end - position] + firstInt] - shift);
                        try {
                            Object[] args = {state, state};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(1051800499);
                            if (method == null) {
                                int classOffset = TextUtils.lastIndexOf("", '0', 0) + 2793;
                                int classSize = Color.red(0) + 67;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) PendingRequest.loadClass(classOffset, classSize,
                                        (char) (57242 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1051800499, method);
                            }
                            ((Method) method).invoke(null, args);
                            // This loop never increments state.index itself, so it ends only once
                            // the invoked step method has moved the index up to length.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    resultArray[0] = new String(decoded);
                    return;
                }
            }
            // Reached only when flagB and flagA are both false. This branch subtracts firstInt
            // instead of adding it, and it advances state.index locally without a reflective call.
            if (!flagA) {
                char[] decoded = new char[state.length = intArray.length];
                state.index = 0;
                cursorA = (cursorB + 117) % 128;
                while (true) {
                    int position = state.index;
                    int end = state.length;
                    if (position >= end) {
                        break;
                    }
                    end--;
                    decoded[position] = (char) (table[intArray[end - position] - firstInt] - shift);
                    position++;
                    state.index = position;
                }
                resultArray[0] = new String(decoded);
                return;
            }
            // In the data branch, an odd step starts at index 1, so decoded[0] keeps char 0; an
            // even step starts at 0.
            int step = cursorB + 85;
            cursorA = step % 128;
            char[] decoded;
            if (step % 2 != 0) {
                decoded = new char[state.length = dataChars.length];
                state.index = 1;
            } else {
                decoded = new char[state.length = dataChars.length];
                state.index = 0;
            }
            while (true) {
                int position = state.index;
                int end = state.length;
                if (position < end) {
                    end--;
                    decoded[position] = (char) (table[dataChars[end - position] - firstInt] - shift);
                    try {
                        Object[] args = {state, state};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object method = cache.get(1051800499);
                        if (method == null) {
                            method = ((Class) PendingRequest.loadClass(View.MeasureSpec.getSize(0) + 2792,
                                    TextUtils.getTrimmedLength("") + 67,
                                    (char) (57242 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1051800499, method);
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
                resultArray[0] = new String(decoded);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a name from {@link #keyBytes} into {@code result[0]}.
     */
    private static void decodeName(short count, short base, short offset, Object[] result) {
        // Produces last + 1 bytes, where last = count * 4. Byte 0 is base * 3 + 103, and each
        // later byte i is the previous byte minus keyBytes[offset + 4 + i]; a null table first
        // lowers the start value by last.
        int value = base * 3 + 103;
        int last = count * 4;
        byte[] table = keyBytes;
        int position = offset + 4;
        byte[] nameBytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            nameBytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into the char
                // with the same low 8 bits, so no charset is involved.
                result[0] = new String(nameBytes, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    /**
     * The cast to T is unchecked, so the Throwable is thrown as is. The caller writes throw
     * rethrow(...) so that it needs no throws clause and the path visibly ends; this method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
