/*
 * Wraps a platform KeyStore, held in one static field, behind the CSXStorage interface. Each
 * constructor call loads a new store and replaces the field, so all instances work on the store
 * loaded last. keyLabelExists and keyDelete query and delete aliases on that store. The store type
 * name comes from decryptString, which sends each character through two methods found by
 * reflection and cached in PendingRequest.methodCache. Those method names are built by
 * decodeString from encryptedData. The counter and toggle fields change on every call and pick
 * between branches.
 */
package com.lannono.sdk.internal;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lannono.crypto.CSXStorage;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Map;

abstract class AbstractKeyStoreStorage implements CSXStorage {
    /**
     * Byte table that decodeString reads as running deltas, and whose element 1 decryptString uses
     * to build decodeString's arguments; initialize assigns it.
     */
    public static byte[] encryptedData = null;
    public static int seed = 0;
    /**
     * Shared by every instance and reassigned by each constructor, so the store loaded last is the
     * one queried.
     */
    static KeyStore keyStore;
    /**
     * decodeToggle/decodeCounter and branchToggle/branchCounter work in pairs: a method adds a
     * constant to one, stores the sum mod 128 in the other, and uses the sum's parity to choose a
     * branch.
     */
    private static int decodeToggle;
    private static int decodeCounter;
    private static int branchToggle;
    private static int branchCounter;
    /**
     * Mixed into every decoded character in decryptString; it is assigned only here, at class
     * load.
     */
    private static long decodeKey;

    static {
        // Runs before the counters are assigned, so seed and encryptedData are set first.
        initialize();
        decodeToggle = 0;
        decodeCounter = 1;
        branchToggle = 0;
        branchCounter = 1;
        decodeKey = 1166330132668701693L;
    }

    /**
     * A StorageException from createKeyStore propagates out of the constructor, and the shared
     * field is then left as it was.
     */
    public AbstractKeyStoreStorage() {
        KeyStore keyStore2 = createKeyStore();
        keyStore = keyStore2;
    }

    static void initialize() {
        seed = 136;
        encryptedData = new byte[]{};
    }

    /**
     * Gets a KeyStore instance for the decoded type name and loads it with a null parameter; a
     * failed lookup or load is wrapped in StorageException. With branchCounter at 1, i is 80,
     * branchToggle becomes 80 and the even parity selects the first branch.
     */
    private static KeyStore createKeyStore() {
        int i = branchCounter + 79;
        branchToggle = i % 128;
        int i2 = i % 2;
        KeyStore instance;
        try {
            if (i2 == 0) {
                int key = 14503 + (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] objArr = new Object[1];
                decryptString("", key, objArr);
                instance = KeyStore.getInstance(((String) objArr[0]).intern());
            } else {
                int key2 = 23589 % (ViewConfiguration.getScrollBarSize() >> 99);
                Object[] objArr2 = new Object[1];
                decryptString("", key2, objArr2);
                instance = KeyStore.getInstance(((String) objArr2[0]).intern());
            }
            // A KeyStore must be loaded before use; containsAlias and deleteEntry on an unloaded
            // store throw KeyStoreException.
            instance.load(null);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            throw new StorageException("", e);
        }
        // With branchCounter at 1, i3 is 50, so branchToggle ends at 50 when construction
        // finishes.
        int i3 = branchCounter + 49;
        branchToggle = i3 % 128;
        // Never taken while branchCounter stays odd.
        if (i3 % 2 != 0) {
            int trap = 63 / 0;
        }
        return instance;
    }

    @Override
    public void keyDelete(String entropyLabel) {
        try {
            int switchId = branchToggle + 125;
            branchCounter = switchId % 128;
            int i = switchId % 2;
            if (i != 0) {
                if (keyStore.containsAlias(entropyLabel)) {
                    keyStore.deleteEntry(entropyLabel);
                    branchToggle = (branchCounter + 31) % 128;
                }
            } else {
                boolean exists = keyStore.containsAlias(entropyLabel);
                // Never reached while branchToggle stays even.
                int trap = 59 / 0;
                if (exists) {
                    keyStore.deleteEntry(entropyLabel);
                    branchToggle = (branchCounter + 31) % 128;
                }
            }
        } catch (KeyStoreException e) {
            // Key store failures are ignored; the entry is left as is.
        }
    }

    @Override
    public boolean keyLabelExists(String entropyLabel) {
        try {
            int switchId = branchCounter + 47;
            branchToggle = switchId % 128;
            int i = switchId % 2;
            if (i == 0) {
                return keyStore.containsAlias(entropyLabel);
            }
            boolean exists = keyStore.containsAlias(entropyLabel);
            // Never reached while branchCounter stays odd.
            int trap = 53 / 0;
            return exists;
        } catch (KeyStoreException e) {
            return false;
        }
    }

    // Decodes each character through reflectively resolved transforms cached in PendingRequest.
    private static void decryptString(String encoded, int key, Object[] result) {
        // Writes its result to result[0] instead of returning it. The first pass fills decoded
        // with each character's transform mixed with decodeKey. The second pass narrows those
        // values to chars. This method never increments state.index itself; each pass moves on
        // only through the reflected call on state.
        try {
            Object source;
            // Null input is not rejected here; it fails at chars.length with a
            // NullPointerException, which is rethrown to the caller.
            if (encoded != null) {
                decodeToggle = (decodeCounter + 41) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index < chars.length) {
                    int step = decodeCounter + 41;
                    decodeToggle = step % 128;
                    if (step % 2 != 0) {
                        char current = chars[index];
                        Map<Integer, Object> cache;
                        long transformed;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            cache = PendingRequest.methodCache;
                            // The lookup is cached under a fixed key. On first use it loads the
                            // class through PendingRequest.loadClass and builds the method name
                            // with decodeString; later calls skip both steps.
                            Object method = cache.get(749121338);
                            if (method == null) {
                                Class<?> type = (Class<?>) PendingRequest.loadClass(
                                        (ViewConfiguration.getTouchSlop() >> 8) + 2311,
                                        TextUtils.getCapsMode("", 0, 0) + 33,
                                        (char) View.combineMeasuredStates(0, 0));
                                byte first = (byte) (encryptedData[1] - 1);
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                                cache.put(749121338, method);
                            }
                            transformed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = transformed | decodeKey * -7915450069202355283L;
                        try {
                            Object[] args = {state, state};
                            Object method = cache.get(-1983917600);
                            if (method == null) {
                                int classId = 1403 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int classGroup = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32;
                                float origin = PointF.length(0.0F, 0.0F);
                                Class<?> type = (Class<?>) PendingRequest.loadClass(classId, classGroup,
                                        (char) ((origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 11109));
                                byte base = encryptedData[1];
                                byte first = (byte) (base - 1);
                                Object[] name = new Object[1];
                                decodeString(first, (byte) first, (byte) base, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1983917600, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the loop head, which reads state.index again after the
                            // advance call.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // decodeCounter is only ever set to 1, so step is always 42, which is even,
                    // and every character takes this path.
                    char current = chars[index];
                    Map<Integer, Object> cache;
                    long transformed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        cache = PendingRequest.methodCache;
                        Object method = cache.get(749121338);
                        if (method == null) {
                            Class<?> type = (Class<?>) PendingRequest.loadClass(
                                    2311 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    33 - TextUtils.indexOf("", ""),
                                    (char) TextUtils.getOffsetAfter("", 0));
                            byte first = (byte) (encryptedData[1] - 1);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(749121338, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XORs the transform with a value that is fixed once the class has loaded.
                    decoded[index] = transformed ^ (decodeKey ^ 0x9226ac1993da3badL);
                    try {
                        Object[] args = {state, state};
                        Object method = cache.get(-1983917600);
                        if (method == null) {
                            int classId = KeyEvent.normalizeMetaState(0) + 1403;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> type = (Class<?>) PendingRequest.loadClass(classId,
                                    33 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 11109));
                            byte base = encryptedData[1];
                            byte first = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeString(first, (byte) first, (byte) base, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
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
                // Second pass: keeps the low 16 bits of each value, so a decoded 0x10041 becomes
                // char 0x0041.
                char[] output = new char[length];
                // Resets the shared index so the second pass starts from the first character.
                state.index = 0;
                while (true) {
                    int outIndex = state.index;
                    if (outIndex < chars.length) {
                        decodeToggle = (decodeCounter + 7) % 128;
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] args = {state, state};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(-1983917600);
                            if (method == null) {
                                Class<?> type = (Class<?>) PendingRequest.loadClass(
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1403,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 32,
                                        (char) (11109 - TextUtils.indexOf("", "", 0)));
                                byte base = encryptedData[1];
                                byte first = (byte) (base - 1);
                                Object[] name = new Object[1];
                                decodeString(first, (byte) first, (byte) base, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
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
                    result[0] = new String(output);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable leave as if unchecked, so the method needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running sums over encryptedData.
    private static void decodeString(int offset, short count, short base, Object[] result) {
        // Starts at position 4 - offset*3 with value 105 - base and writes count*4 + 1 bytes; each
        // byte after the first is the previous one plus the next delta from data. With count 0 the
        // size is 1, so the starting value is written and the method returns without reading data.
        int position = 4 - offset * 3;
        byte[] data = encryptedData;
        int value = 105 - base;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int written;
        // A null table raises the start value by the current position and moves position on by
        // one.
        if (data == null) {
            value = position++ + value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // This String constructor takes each char as (0 << 8) | (b & 0xff), so every byte
                // maps straight to a char from 0 to 255 with no charset decoding.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            written = next;
        }
    }

    /**
     * The cast to the type parameter is erased and does no check at run time, so the throwable is
     * thrown unchanged; the return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
