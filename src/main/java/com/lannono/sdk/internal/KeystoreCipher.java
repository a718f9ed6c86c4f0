/*
 * Generates symmetric secret keys in the platform keystore under a caller-chosen alias, optionally
 * requiring secure hardware, and uses them to encrypt and decrypt byte arrays. keyCreate builds a
 * KeyGenParameterSpec through buildKeySpec, generates the key, then reads it back from the
 * inherited keyStore to check where it lives, and keyTypeSupported probes support by creating and
 * deleting a temporary key. encrypt writes the cipher's IV ahead of the ciphertext and decrypt
 * reads it back through buildParamSpec, so both sides must use the same algorithm, mode, padding
 * and AAD. The provider name given to the generator and factory comes from decodeString, which
 * calls static helpers resolved reflectively and cached in a shared map.
 */
package com.lannono.sdk.internal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/** Authorisation Schemes: Keystore\Keymaster
 * Uses device secure storage for secret key generation and storage
 */
@SuppressLint("NewApi")
public final class KeystoreCipher extends AbstractKeyStoreStorage {

    // Lookup data for decoding obfuscated strings
    private static byte[] nameDeltas = new byte[]{};
    /**
     * Character table indexed by decodeString; each entry is passed through a reflectively
     * resolved helper before it is used.
     */
    private static char[] lookupTable = new char[]{};
    /**
     * Together with decodeFromBytes this picks decodeString's input: bytes when decodeFromBytes is
     * set, otherwise chars or ints depending on this flag.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Handed to a reflectively resolved helper whose result is subtracted from every decoded
     * character.
     */
    private static int tableSeed = 250607359;

    /** Generates a secret key that may be used for encrypting / decrypting data on device */
    @Override
    public final boolean keyCreate(final String storagePath, final String keyAlgorithm, final String keyCurve,
                             final String hashAlgorithm, final int keyLen, final boolean forceHardware) {
        // Keystore-backed symmetric key generation needs API 23, so older devices report failure
        // instead of throwing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        // StrongBox can only be requested from API 28; this flag is cleared for the retry when
        // StrongBox turns out to be unavailable.
        boolean useKeyStore = forceHardware && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        // Runs at most twice: a second pass happens only after a StrongBox failure, and with
        // useKeyStore then false any further exception returns false.
        do {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(keyAlgorithm, decodeString(127, null, null, "").intern());
                keyGenerator.init(buildKeySpec(storagePath, keyCurve, hashAlgorithm, keyLen, useKeyStore));
                keyGenerator.generateKey();
                // Reads the just-generated key back by alias so its properties can be inspected.
                SecretKey secretKey = (SecretKey) keyStore.getKey(storagePath, null);
                if (forceHardware) {
                    SecretKeyFactory factory = SecretKeyFactory.getInstance(secretKey.getAlgorithm(), decodeString(127, null, null, "").intern());
                    // KeyInfo reports whether the key material sits in secure hardware, which a
                    // software-backed key fails even without StrongBox.
                    KeyInfo keyInfo = (KeyInfo) factory.getKeySpec(secretKey, KeyInfo.class);
                    if (!keyInfo.isInsideSecureHardware()) {
                        // A key that ended up outside secure hardware is removed, so a
                        // forced-hardware request leaves no software key under the alias.
                        keyDelete(storagePath);
                        return false;
                    }
                }
                return true;
            } catch (Exception exception) {
                // Every failure other than StrongBox being unavailable on a forced-hardware
                // StrongBox attempt ends with false.
                if (!forceHardware || !useKeyStore || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(exception instanceof StrongBoxUnavailableException)) {
                    return false;
                }
                // Retry once without StrongBox; the KeyInfo check above still demands secure
                // hardware.
                useKeyStore = false;
            }
        } while (true);
    }

    /** Encrypt the provided data using the secret key
     * @param storagePath - the path for the data used to store the secret key
     * @param algorithm - the cipher algorithm, e.g. AES
     * @param bitlen - the block mode, e.g. GCM
     * @param hashAlgo - the padding scheme
     * @param passData - the data to encrypt
     * */
    @Override
    public final byte[] encrypt(final String storagePath, final String algorithm, final String bitlen, final String hashAlgo,
                                 final byte[] passData, final byte[] updateAAD) {
        try {
            if (keyStore.containsAlias(storagePath)) {
                final Key signingKey = keyStore.getKey(storagePath, null);
                Cipher cipher = Cipher.getInstance(algorithm + "/" + bitlen + "/" + hashAlgo);
                // No parameters are passed, so the keystore chooses a fresh IV, as the key's
                // randomized-encryption requirement demands.
                cipher.init(Cipher.ENCRYPT_MODE, signingKey);
                if (updateAAD != null) cipher.updateAAD(updateAAD);
                final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] IV = cipher.getIV();
                // The IV is written first so decrypt can recover it; decrypt expects 12 bytes for
                // GCM and one cipher block otherwise.
                outputStream.write(IV, 0 , IV.length);
                final CipherOutputStream encryptStream = new CipherOutputStream(outputStream, cipher);
                encryptStream.write(passData);
                // Closing the stream finishes the cipher, flushing the last block and, for GCM,
                // appending the authentication tag.
                encryptStream.close();

                return outputStream.toByteArray();
            }
        } catch (KeyStoreException | UnrecoverableKeyException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IOException ignored) {}

        // Reached when the alias is absent or any listed exception was caught.
        return null;
    }

    /** Decrypt the provided data using the secret key for this service/user
     * @param storagePath - the path for the data used to store the secret key
     * @param algorithm - the cipher algorithm, e.g. AES
     * @param bitlen - the block mode, e.g. GCM
     * @param hashAlgo - the padding scheme
     * @param passData - the IV followed by the data to decrypt
     * */
    @Override
    public final byte[] decrypt(final String storagePath, final String algorithm, final String bitlen, final String hashAlgo,
                                 final byte[] passData, final byte[] updateAAD) {
        try {
            if (keyStore.containsAlias(storagePath)) {
                final Key signingKey = keyStore.getKey(storagePath, null);
                Cipher cipher = Cipher.getInstance(algorithm + "/" + bitlen + "/" + hashAlgo);
                final ByteArrayInputStream inputStream = new ByteArrayInputStream(passData);
                // Consumes the leading IV from the stream, leaving its position at the first
                // ciphertext byte.
                final AlgorithmParameterSpec paramSpec = buildParamSpec(inputStream, bitlen, cipher.getBlockSize());
                cipher.init(Cipher.DECRYPT_MODE, signingKey, paramSpec);
                // The AAD must equal what encrypt was given, or GCM authentication fails.
                if (updateAAD != null) cipher.updateAAD(updateAAD);
                final CipherInputStream decryptStream = new CipherInputStream(inputStream, cipher);
                final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int readBytes;
                final byte[] readBuffer = new byte[1024];
                // A failed GCM tag check surfaces from the cipher stream as an IOException, which
                // is caught below and yields null.
                while ((readBytes = decryptStream.read(readBuffer, 0 , readBuffer.length)) > 0) {
                    outputStream.write(readBuffer, 0, readBytes);
                }
                return outputStream.toByteArray();
            }
        } catch (NoSuchPaddingException | UnrecoverableKeyException | NoSuchAlgorithmException |
                 InvalidKeyException | IOException | InvalidAlgorithmParameterException | KeyStoreException ignored) {}

        return null;
    }

    /** Check if specific type of key is supported
     * @param algorithm - the cipher algorithm, e.g. AES
     * @param bitlen - the block mode, e.g. GCM
     * @param hashAlgo - the padding scheme
     * @param secureHardware  - generate the keys in secure hardware if available
     * */
    @Override
    public final boolean keyTypeSupported(final String algorithm, final String bitlen, final String hashAlgo, final int len, boolean secureHardware) {
        boolean result = false;
        // Probes by really generating a key under a fixed alias; bitlen and hashAlgo fill
        // keyCreate's curve and hash slots, which buildKeySpec uses as block mode and padding.
        if (keyCreate("CSXKeyTypeProbe", algorithm, bitlen, hashAlgo, len, secureHardware)) {
            result = true;
            keyDelete("CSXKeyTypeProbe");
        }
        return result;
    }

    /** Reads the IV stored in front of the encrypted data */
    private static AlgorithmParameterSpec buildParamSpec(final ByteArrayInputStream inputStream, final String specTypeCTR, final int paramSize) {
        // GCM reads a 12-byte IV with a 128-bit tag; other modes read one cipher block, for
        // example 16 bytes for AES.
        if (specTypeCTR.equals("GCM")) {
            byte[] paramData = new byte[12];
            inputStream.read(paramData, 0, paramData.length);
            return new GCMParameterSpec(128, paramData);
        }
        byte[] paramData = new byte[paramSize];
        inputStream.read(paramData, 0, paramData.length);
        return new IvParameterSpec(paramData);
    }

    /**
     * Builds an encrypt/decrypt key spec; specTypeCTR is used as the block mode and specKeyBits as
     * the padding, and randomized encryption forbids caller-chosen IVs on encryption.
     */
    private static AlgorithmParameterSpec buildKeySpec(final String storagePath, final String specTypeCTR, final String specKeyBits, final int keySizeBits, final boolean needSecure) {
        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(storagePath, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(specTypeCTR).setEncryptionPaddings(specKeyBits).setRandomizedEncryptionRequired(true).setKeySize(keySizeBits);
        // StrongBox is requested only when asked for on API 28 or later; if it is missing, key
        // generation throws StrongBoxUnavailableException, which keyCreate handles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && needSecure) {
            builder.setIsStrongBoxBacked(true);
        }
        return builder.build();
    }

    /** Decodes a string stored in reverse order as offsets into the lookup table */
    private static String decodeString(int offset, String charSource, int[] intSource, String byteSource) {
        // Output position i takes input element length-1-i; chars and ints index the table at
        // element minus offset, bytes at element plus offset, and the shift is then subtracted.
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] table = lookupTable;
            if (table != null) {
                char[] mapped = new char[table.length];
                // Every table entry is replaced by a helper's result, so lookups never use the raw
                // table.
                for (int index = 0; index < table.length; index++) {
                    mapped[index] = (Character) invokeCached(1842476543, 2954, 44, (char) 49102, "",
                            new Class<?>[]{int.class}, (int) table[index]);
                }
                table = mapped;
            }
            int shift = (Integer) invokeCached(-893200442, 455, 60, (char) 24757, decodeName(0, (byte) 0, (byte) 0),
                    new Class<?>[]{int.class}, tableSeed);
            char[] decoded;
            // Bytes win when decodeFromBytes is set; otherwise decodeFromChars selects chars or
            // ints.
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    decoded = new char[state.length = chars.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - shift);
                        // the shared helper moves the decode position forward
                        invokeCached(1051800499, 2792, 67, (char) 57242, "",
                                new Class<?>[]{Object.class, Object.class}, state, state);
                    }
                } else {
                    decoded = new char[state.length = intSource.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[intSource[state.length - 1 - state.index] - offset] - shift);
                        // This branch advances the position directly rather than through the
                        // helper.
                        state.index++;
                    }
                }
            } else {
                decoded = new char[state.length = bytes.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - shift);
                    // the shared helper moves the decode position forward
                    invokeCached(1051800499, 2792, 67, (char) 57242, "",
                            new Class<?>[]{Object.class, Object.class}, state, state);
                }
            }
            return new String(decoded);
        } catch (Throwable e) {
            // Rethrows the original Throwable, checked or not, without declaring it.
            throw sneakyThrow(e);
        }
    }

    /** Builds a method name from the delta table */
    private static String decodeName(int start, byte count, byte skip) {
        // Emits count*2+1 bytes: the first is 103 minus start*2, each next adds a delta read from
        // nameDeltas starting at index 4 minus skip*3; with count 0 no delta is read.
        int last = count * 2;
        byte[] deltas = nameDeltas;
        int value = 103 - start * 2;
        int position = 3 - skip * 3;
        byte[] name = new byte[last + 1];
        int index = 0;
        if (deltas == null) {
            value += last;
        }
        while (true) {
            position++;
            name[index] = (byte) value;
            if (index == last) {
                // The high-byte constructor maps each byte to the char with the same low eight
                // bits.
                return new String(name, 0);
            }
            index++;
            value += deltas[position];
        }
    }

    /** Looks up a static method through the shared cache, resolving it on first use, and invokes it */
    private static Object invokeCached(int cacheKey, int classId, int classLength, char classSeed, String methodName,
                                       Class<?>[] parameterTypes, Object... args) throws Throwable {
        try {
            // The cache is shared with PendingRequest and keyed by cacheKey, so a key must always
            // denote the same method.
            Map<Integer, Object> cache = PendingRequest.methodCache;
            Object method = cache.get(cacheKey);
            if (method == null) {
                // Resolution happens only on a cache miss, from the class that
                // PendingRequest.resolveClass returns for the three id values.
                method = ((Class<?>) PendingRequest.resolveClass(classId, classLength, classSeed))
                        .getMethod(methodName, parameterTypes);
                cache.put(cacheKey, method);
            }
            // Static invocation, so the receiver is null.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Unwraps InvocationTargetException so callers see the helper's own exception; any
            // other Throwable with a cause is unwrapped too.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape undeclared; it never returns, and the
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
