/*
 * Builds the key-pair generation spec for a key alias. getParameterSpec fills a
 * KeyPairGeneratorSpec.Builder with a subject made from a format string applied to the alias,
 * serial number one, a validity from now to expiryDate(), and the key type and 2048-bit size from
 * configureBuilder. Every string this needs comes from decode, which calls four helpers found by
 * reflection and cached in PendingRequest.methodCache; their names come from decodeName reading
 * nameTable. The static initializer fills nameTable and the cipher fields before any decode call.
 * The static counter fields are shared by all instances and threads.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.security.KeyPairGeneratorSpec;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

/**
 * Implements Sha256Hasher only through getParameterSpec and getName; instances hold only the
 * Context handed to the key builder.
 */
public final class LegacyKeyPairSpecFactory implements Sha256Hasher {
    /**
     * Read by decodeName as a running sequence of deltas, so it must be filled by initNameTable
     * before any helper method is first looked up.
     */
    public static byte[] nameTable = null;
    public static int nameTableSeed = 0;
    /**
     * The three cipher fields are set once by initKeys; decode XORs each with one fixed long
     * constant and mixes the results into every output character.
     */
    private static char cipherChar;
    private static int cipherInt;
    private static long cipherLong;
    /**
     * decodeCounter and decodeState are stepped by decode; callCounter and callState are stepped
     * by the other methods, and their parity picks branches in expiryDate and getName.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int callCounter;
    private static int callState;
    /**
     * Passed to KeyPairGeneratorSpec.Builder, which needs it to reach the platform key store.
     */
    @NonNull private final Context context;

    static {
        // Must run before initKeys and before any method of this class, because decode and
        // decodeName read the fields these two calls set.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        initKeys();
        // Both results are discarded; the calls only run platform code during class set-up.
        View.getDefaultSize(0, 0);
        TextUtils.indexOf("", "");
        callState = (callCounter + 51) % 128;
    }

    @Override
    @NonNull
    public final AlgorithmParameterSpec getParameterSpec(@NonNull String alias) {
        // The start date is taken here, and expiryDate() later makes its own Calendar, so the end
        // date is counted from a slightly later instant.
        Date now = Calendar.getInstance().getTime();
        Context context = this.context;
        KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias);
        int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // One minus the sign of the timeout: a positive timeout gives mask 0, zero gives 1 and a
        // negative value gives 2.
        char mask = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decode("\0\0\0\0", offset, "", mask, "", result);
        // The format receives the alias twice; X500Principal throws IllegalArgumentException if
        // the formatted text is not a valid distinguished name.
        String subjectString = String.format(((String) result[0]).intern(), alias, alias);

        KeyPairGeneratorSpec.Builder configured = builder
                .setSubject(new X500Principal(subjectString))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(now)
                .setEndDate(expiryDate());
        // Must run before build(), since it adds the key type and size to the same builder.
        configureBuilder(configured);

        KeyPairGeneratorSpec spec = configured.build();
        callState = (callCounter + 19) % 128;
        return spec;
    }

    /**
     * Sets the decoded key type and a 2048-bit size. An unsupported type from setKeyType becomes
     * AlgorithmUnavailableException with a decoded message. The outer catch passes every Throwable
     * through sneakyThrow, so callers see the original exception without a checked declaration.
     */
    private static void configureBuilder(@NonNull KeyPairGeneratorSpec.Builder builder) {
        try {
            callState = (callCounter + 103) % 128;
            try {
                int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1359466707;
                char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 17367);
                Object[] result = new Object[1];
                decode("\0\0\0\0", offset, "", mask, "", result);
                String type = ((String) result[0]).intern();
                builder.setKeyType(type).setKeySize(2048);
            } catch (NoSuchAlgorithmException e) {
                int offset = TextUtils.lastIndexOf("", '0', 0) + 828580004;
                char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
                Object[] result = new Object[1];
                decode("\0\0\0\0", offset, "", mask, "", result);
                String message = ((String) result[0]).intern();
                throw new KeyStoreErrors.AlgorithmUnavailableException(message);
            }
            callState = (callCounter + 29) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    LegacyKeyPairSpecFactory(@NonNull Context context) {
        this.context = context;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String keySource, int offset, String data, char mask, String seedSource,
            Object[] out) {
        // Copies keySource and seedSource so the caller's strings stay unchanged, then adds mask
        // to seed[0] and offset to key[2]. For each data position it gets a key index and a seed
        // index from two helpers, feeds the state, a mixed seed value and a key char to a third,
        // and gets a replacement char from a fourth. Needs keySource of at least three chars, and
        // seed must hold index 3, because state.index % 4 indexes it.
        try {
            int counter = decodeCounter + 11;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            char[] seedChars = seedSource != null ? seedSource.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = keySource != null ? keySource.toCharArray() : null;
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            seed[0] ^= mask;
            key[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                Map<Integer, Object> methods;
                int keyIndex;
                try {
                    Object[] args = {state};
                    // The cache is shared with other users of PendingRequest and keyed by fixed
                    // integers. The first lookup for a key loads the class and resolves the method
                    // name; later iterations and calls reuse the cached Method.
                    methods = PendingRequest.methodCache;
                    Object method = methods.get(-966754246);
                    if (method == null) {
                        Class type = (Class) PendingRequest.loadClass(230 - KeyEvent.normalizeMetaState(0),
                                ExpandableListView.getPackedPositionType(0L) + 33,
                                (char) (45198 - TextUtils.getCapsMode("", 0, 0)));
                        byte nameSeed = nameTable[1];
                        Object[] name = new Object[1];
                        decodeName((byte) 0, nameSeed, (byte) (nameSeed - 2), name);
                        method = type.getMethod((String) name[0], Object.class);
                        methods.put(-966754246, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown so callers see the helper's own exception; errors from
                    // the lookup itself have no cause and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {state};
                    Object method = methods.get(1837451234);
                    if (method == null) {
                        int classId = KeyEvent.normalizeMetaState(0) + 1926;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) PendingRequest.loadClass(classId,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32,
                                (char) (Color.rgb(0, 0, 0) + 16808269));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class);
                        methods.put(1837451234, method);
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed slot cycles with period four. For example, index 5 reads seed[1], and
                // the char value times 32718 is passed as an int.
                int mixed = seed[state.index % 4] * 32718;
                char keyValue = key[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyValue;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = methods.get(1283650559);
                    if (method == null) {
                        Class type = (Class) PendingRequest.loadClass(1000 - KeyEvent.normalizeMetaState(0),
                                View.combineMeasuredStates(0, 0) + 33,
                                (char) (TextUtils.getTrimmedLength("") + 41461));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, (byte) (zero | 0x1b), zero, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methods.put(1283650559, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedNext = seed[seedIndex] * 32718;
                // keyNext is read before key is changed below, so the fourth helper sees the value
                // from before the replacement.
                char keyNext = key[keyIndex];
                char replacement;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyNext;
                    args[0] = mixedNext;
                    Object method = methods.get(-607489396);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int classId = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2791;
                        int nameLength = 67 - Gravity.getAbsoluteGravity(0, 0);
                        long zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) PendingRequest.loadClass(classId, nameLength,
                                (char) (57243 - (zoomControlsTimeoutAgain < 0L ? -1
                                        : zoomControlsTimeoutAgain == 0L ? 0 : 1)));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod("", parameterTypes);
                        methods.put(-607489396, method);
                    }
                    replacement = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the replacement into key and state.current into seed means later
                // positions depend on every earlier step, so the loop must run in order from index
                // 0.
                key[seedIndex] = replacement;
                char current = seed[seedIndex] = state.current;
                int index = state.index;
                // The three cipher fields are each XORed with the same long constant and then
                // narrowed, and the cast to char keeps only the low 16 bits of the combined value.
                decoded[index] = (char) (int) (current ^ dataChars[index] ^ (cipherLong ^ 0xa023e07ffc64258cL)
                        ^ (int) (cipherInt ^ 0xa023e07ffc64258cL)
                        ^ (char) (int) (cipherChar ^ 0xa023e07ffc64258cL));
                state.index = index + 1;
                decodeState = (decodeCounter + 43) % 128;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table and stores it in out[0].
    private static void decodeName(short start, short base, byte length, Object[] out) {
        // Produces length * 3 + 1 bytes. The first byte is 122 - base * 2, and each later byte
        // adds the next delta of nameTable, read from index 4 - start * 3. With length 0 the loop
        // writes one byte and returns without reading the table. new String(bytes, 0) uses the
        // hibyte constructor, so each char is the byte's unsigned value.
        int index = 4 - start * 3;
        byte[] table = nameTable;
        int last = length * 3;
        int value = 122 - base * 2;
        byte[] chars = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index++ + value;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /**
     * Adds 30 or 63 years to the current time. For example, callCounter 0 gives 61, which is odd,
     * so 30 years; callCounter 1 gives 62, which is even, so 63 years. Calendar.add carries into
     * larger fields as needed.
     */
    @NonNull
    private static Date expiryDate() {
        int counter = callCounter + 61;
        callState = counter % 128;
        Calendar instance;
        int years;
        if (counter % 2 == 0) {
            instance = Calendar.getInstance();
            years = 63;
        } else {
            instance = Calendar.getInstance();
            years = 30;
        }
        instance.add(Calendar.YEAR, years);
        Date time = instance.getTime();
        int nextCounter = callCounter + 103;
        callState = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return time;
    }

    /**
     * These fixed values are only used after decode XORs them with its constant.
     */
    static void initKeys() {
        cipherChar = '\u258c';
        cipherInt = -2020581108;
        cipherLong = -6907430563156318836L;
    }

    /**
     * nameTableSeed is set here together with the table.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 140;
    }

    @Override
    @NonNull
    public final String getName() {
        // Steps callCounter from callState, and the parity of the sum picks between two decode
        // calls. For example, callState 0 gives 95, which is odd, so the first branch runs. Each
        // branch derives its offset from the sign of the elapsed CPU time.
        int counter = callState + 95;
        callCounter = counter % 128;
        int parity = counter % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object result;
        if (parity != 0) {
            char mask = (char) (9834 >> AndroidCharacter.getMirror('U'));
            Object[] out = new Object[1];
            decode("\0\0\0\0", (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1) * -1359466706, "",
                    mask, "", out);
            result = out[0];
        } else {
            char mask = (char) (17414 - AndroidCharacter.getMirror('0'));
            Object[] out = new Object[1];
            decode("\0\0\0\0", -1359466706 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "",
                    mask, "", out);
            result = out[0];
        }
        // intern() returns the canonical instance, so equal names from repeated calls are the same
        // object.
        return ((String) result).intern();
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the method still
     * ends in a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
