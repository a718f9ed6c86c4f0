/*
 * Keeps an AES key in a KeyStore for biometric use and wraps an encrypt-mode cipher for a
 * BiometricPrompt. The constructor looks up a KeyStore and an AES KeyGenerator, taking each type
 * or provider name from decryptToString, and leaves a field null when its lookup fails.
 * generateSecretKey creates a GCM key that needs user authentication under a fixed alias.
 * createCipher later reloads that key through loadSecretKey and builds a CryptoObject around a
 * cipher. Static counters (cursor, phase, decodeCounter, decodeStep) are shared by all instances
 * and rewritten as sums modulo 128, so each stays in 0..127.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import androidx.biometric.BiometricPrompt;

/**
 * Instances hold nullable keystore handles, and each key method checks them first, so a failed
 * lookup in the constructor makes those methods return null instead of throwing.
 */
public class getCustomAttributes {

    /**
     * Null when KeyStore.getInstance threw a KeyStoreException in the constructor;
     * generateSecretKey and loadSecretKey then return null.
     */
    @Nullable
    private KeyStore keyStore;

    @Nullable
    private KeyGenerator keyGenerator;

    /**
     * Built on the first generateSecretKey call and reused; later calls apply the same settings to
     * the same builder before build().
     */
    @Nullable
    private KeyGenParameterSpec.Builder specBuilder;

    /**
     * Read once at construction; its value gates setInvalidatedByBiometricEnrollment, which the
     * platform offers from API level 24.
     */
    private DeviceApiLevel requirementData = ServiceLocator.getInstance().getSdkVersionInfo();

    @NonNull
    private BiometricConfig biometricData = ServiceLocator.getInstance().biometricConfig();

    public getCustomAttributes() {
        try {
            int[] encoded = {};
            // len tells decryptToString how many decoded chars to keep in the resulting string.
            int length = 15 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decryptToString(encoded, length, out);
            // The decoded string is the KeyStore type; interning returns the canonical instance of
            // that text.
            keyStore = KeyStore.getInstance(((String) out[0]).intern());
        } catch (KeyStoreException keyStoreException) {
            // requireNonNull throws NullPointerException when the exception carries no message, so
            // such a failure escapes the constructor instead of falling back to null.
            Objects.requireNonNull(keyStoreException.getMessage());
            keyStore = null;
        }
        try {
            int[] encoded = {};
            int length = 15 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            decryptToString(encoded, length, out);
            // The algorithm is fixed to AES, while the provider name is decoded; an unknown
            // provider lands in the NoSuchProviderException branch.
            keyGenerator = KeyGenerator.getInstance("AES", ((String) out[0]).intern());
        } catch (NoSuchAlgorithmException | NoSuchProviderException noSuchAlgorithmException) {
            Objects.requireNonNull(noSuchAlgorithmException.getMessage());
            keyGenerator = null;
        }
    }
    /**
     * These four counters are shared statics updated as (x + k) % 128.
     */
    private static int cursor;
    private static int decodeCounter;
    private static int phase;
    private static int decodeStep;

    /**
     * Called from the static block after xorOffset is zeroed, so xorOffset ends up as 0xCB and
     * xorKey is set before any decodeLiteral call.
     */
    static void initXorConstants() {
        xorKey = new byte[] {};
        xorOffset = 0xCB;
    }

    public static byte[] xorKey = null;
    public static int xorOffset;
    private static int[] tokens;

    static {
        // The order matters: xorKey, xorOffset and tokens must exist before the first instance
        // calls decryptToString.
        xorOffset = 0;
        initXorConstants();
        decodeCounter = 0;
        decodeStep = 1;
        cursor = 0;
        phase = 1;
        initTokens();
        // With cursor reset to 0, i is 121, so phase becomes 121 and i is odd.
        int i = cursor + 121;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes packed int pairs into a string, resolving the mixing steps reflectively.
    private static void decryptToString(int[] srcInt, int len, Object[] out) {
        try {
            isInTestMode in = new isInTestMode();
            char[] src = new char[4];
            char[] dst = new char[srcInt.length * 2];
            // First pass: each token is sent through a static int-to-int method found by
            // reflection; the mapped array's length later sizes data.
            int[] z = tokens;
            if (z != null) {
                int zl = z.length;
                int[] mapped = new int[zl];
                for (int k = 0; k < zl; k++) {
                    int token = z[k];
                    int value;
                    try {
                        Object[] objArr = {token};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        // The Method is cached in PendingRequest.methodCache under a fixed key, so
                        // the class load and getMethod lookup happen only when the cache has no
                        // entry.
                        Object obj = cache.get(-787639420);
                        if (obj == null) {
                            Class<?> owner = (Class<?>) PendingRequest.loadClass(2245
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (16319 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                            byte base = (byte) 0;
                            byte length = (byte) base;
                            Object[] nameOut = new Object[1];
                            // base and length are both 0, so decodeLiteral yields a one-byte
                            // method name.
                            decodeLiteral(base, length, (byte) length, nameOut);
                            obj = owner.getMethod((String) nameOut[0], int.class);
                            cache.put(-787639420, obj);
                        }
                        // Invoked with a null receiver, so the target must be static; the result
                        // is unboxed from Integer.
                        value = (Integer) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[k] = value;
                }
                z = mapped;
            }
            int zl = z.length;
            int[] data = new int[zl];
            // Second pass maps the tokens again through the same cached method; only the first zl
            // entries are copied into data.
            int[] source = tokens;
            if (source != null) {
                int sourceLength = source.length;
                int[] mapped = new int[sourceLength];
                for (int k = 0; k < sourceLength; k++) {
                    int token = source[k];
                    int value;
                    try {
                        Object[] objArr = {token};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object obj = cache.get(-787639420);
                        if (obj == null) {
                            Class<?> owner = (Class<?>) PendingRequest.loadClass(-16774971 - Color.rgb(0, 0, 0),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 33,
                                    (char) (16318 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte base = (byte) 0;
                            byte length = (byte) base;
                            Object[] nameOut = new Object[1];
                            decodeLiteral(base, length, (byte) length, nameOut);
                            obj = owner.getMethod((String) nameOut[0], int.class);
                            cache.put(-787639420, obj);
                        }
                        value = (Integer) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[k] = value;
                }
                decodeCounter = (decodeStep + 53) % 128;
                source = mapped;
            }
            java.lang.System.arraycopy(source, 0, data, 0, zl);
            in.AuthenticatorChallengeData = 0;
            // Each block takes two ints from srcInt and yields four chars. The loop body never
            // assigns in.AuthenticatorChallengeData, so its advance is left to the reflective
            // calls that receive in.
            while (in.AuthenticatorChallengeData < srcInt.length) {
                decodeCounter = (decodeStep + 107) % 128;
                int i = in.AuthenticatorChallengeData;
                int first = srcInt[i];
                // Each int is split into its high and low 16-bit chars; for example 0x00410042
                // gives c0 = 0x0041 and c1 = 0x0042, and (c0 << 16) + c1 rebuilds 0x00410042 as
                // the left half.
                char c0 = src[0] = (char) (first >> 16);
                char c1 = src[1] = (char) first;
                char c2 = src[2] = (char) (srcInt[i + 1] >> 16);
                i++;
                char c3 = src[3] = (char) srcInt[i];
                in.getDisplayValue = (c0 << 16) + c1;
                in.getAuthenticatorChallengeData = (c2 << 16) + c3;
                isInTestMode.getDisplayName(data);
                int j = 0;
                // Up to 16 rounds: the left half is combined with data[j], passed through
                // getDisplayName and a reflective mix, and the result becomes the new right half
                // while the old right half moves left.
                while (j < 16) {
                    int step = decodeCounter + 13;
                    decodeStep = step % 128;
                    // When step is even, the round uses OR instead of XOR and j += 17 leaves the
                    // loop after that round.
                    if (step % 2 == 0) {
                        int mixed = isInTestMode.getDisplayName(in.getDisplayValue |= data[j]);
                        int value;
                        try {
                            Object[] objArr = new Object[]{in, mixed, in, in};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object obj = cache.get(-27689140);
                            if (obj == null) {
                                obj = ((Class<?>) PendingRequest.loadClass(60 - TextUtils.getOffsetBefore("", 0),
                                        40 - TextUtils.indexOf("", '0', 0),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 11464)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                cache.put(-27689140, obj);
                            }
                            value = (Integer) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        in.getDisplayValue = in.getAuthenticatorChallengeData;
                        in.getAuthenticatorChallengeData = value;
                        j += 17;
                        continue;
                    }
                    int mixed = isInTestMode.getDisplayName(in.getDisplayValue ^= data[j]);
                    int value;
                    try {
                        Object[] objArr = new Object[]{in, mixed, in, in};
                        Map<Integer, Object> cache = PendingRequest.methodCache;
                        Object obj = cache.get(-27689140);
                        if (obj == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            obj = ((Class<?>) PendingRequest.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 59,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 40, (char) (11464 - ExpandableListView.getPackedPositionGroup(0L))))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            cache.put(-27689140, obj);
                        }
                        value = (Integer) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    in.getDisplayValue = in.getAuthenticatorChallengeData;
                    in.getAuthenticatorChallengeData = value;
                    j++;
                }
                // After the rounds the halves swap back and take data[17] and data[16], so data
                // needs at least 18 entries.
                int left = in.getDisplayValue;
                in.getDisplayValue = in.getAuthenticatorChallengeData ^ data[17];
                in.getAuthenticatorChallengeData = left ^ data[16];
                // The two 32-bit halves are split back into four 16-bit chars, high part first.
                src[0] = (char) (in.getDisplayValue >>> 16);
                src[1] = (char) (in.getDisplayValue);
                src[2] = (char) (in.getAuthenticatorChallengeData >>> 16);
                src[3] = (char) (in.getAuthenticatorChallengeData);
                isInTestMode.getDisplayName(data);
                // Each block spans two ints, so twice the int index is where its four chars start
                // in dst, which holds two chars per input int.
                dst[in.AuthenticatorChallengeData * 2] = src[0];
                dst[in.AuthenticatorChallengeData * 2 + 1] = src[1];
                dst[in.AuthenticatorChallengeData * 2 + 2] = src[2];
                dst[in.AuthenticatorChallengeData * 2 + 3] = src[3];
                try {
                    Object[] objArr = {in, in};
                    Map<Integer, Object> cache = PendingRequest.methodCache;
                    Object obj = cache.get(-214432169);
                    if (obj == null) {
                        int classIndex = 2105 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> owner = (Class<?>) PendingRequest.loadClass(classIndex,
                                67 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                        // With xorOffset 0xCB, base is 0xCB & 5 = 1 and length is 0, so the method
                        // name decoded here is again one byte long.
                        byte base = (byte) (xorOffset & 5);
                        byte length = (byte) (base - 1);
                        Object[] nameOut = new Object[1];
                        decodeLiteral(base, length, (byte) length, nameOut);
                        obj = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(-214432169, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            // Only the first len chars of dst are kept; len must not exceed dst.length.
            out[0] = new String(dst, 0, len);
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves this method without being declared.
            throw sneakyThrow(undeclared$);
        }
    }

    // Builds a short string byte by byte, stepping through xorKey.
    private static void decodeLiteral(int base, int length, int offset, Object[] out) {
        // The output holds 1 - 3 * length bytes and stops when pos reaches last = -3 * length;
        // with length 0 exactly one byte, base * 4 + 65, is written.
        int scaled = length * 3;
        int index = 3 - offset * 2;
        int value = base * 4 + 65;
        byte[] key = xorKey;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // A null key changes the start value; later bytes subtract successive xorKey entries
        // starting just after index.
        if (key == null) {
            pos = 0;
            value = index + -last;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor builds each char as (0 << 8) | (b & 0xff), so each byte
                // maps to a char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            pos++;
            value += -key[index];
        }
    }

    /**
     * Fills the token table that decryptToString maps before decoding; the static block calls this
     * during class initialisation.
     */
    static void initTokens() {
        tokens = new int[] {};
    }

    @Nullable
    final SecretKey generateSecretKey() {
        cursor = (phase + 91) % 128;
        if (keyStore == null || keyGenerator == null) {
            return null;
        }
        phase = (cursor + 3) % 128;
        try {
            // A KeyStore must be loaded before use; a null parameter loads it without a stream or
            // password.
            keyStore.load(null);
            if (specBuilder == null) {
                // Purpose 3 combines PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2).
                specBuilder = new KeyGenParameterSpec.Builder("CallsignFingerPrintKey", 3);
                cursor = (phase + 79) % 128;
            }
            // GCM with NoPadding matches the transformation used in createCipherHolder; requiring
            // user authentication means the key only works through an authenticated CryptoObject.
            specBuilder.setBlockModes("GCM").setUserAuthenticationRequired(true).setEncryptionPaddings("NoPadding");
            if (requirementData.value >= 24) {
                specBuilder.setInvalidatedByBiometricEnrollment(true);
            }
            keyGenerator.init(specBuilder.build());
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            // A caught exception without a message turns into a NullPointerException here instead
            // of a null return.
            Objects.requireNonNull(e.getMessage());
            return null;
        }
    }

    @Nullable
    private SecretKey loadSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = this.keyStore;
        if (keyStore == null) {
            return null;
        }
        cursor = (phase + 63) % 128;
        keyStore.load(null);
        if (this.keyStore.containsAlias("CallsignFingerPrintKey")) {
            // The key is read without a password; the cast assumes the alias holds a secret key.
            return (SecretKey) this.keyStore.getKey("CallsignFingerPrintKey", null);
        }
        cursor = (phase + 15) % 128;
        return null;
    }

    @Nullable
    final BiometricPrompt.CryptoObject createCipher() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        cursor = (phase + 57) % 128;
        SecretKey loadSecretKey = loadSecretKey();
        if (loadSecretKey != null) {
            return createCipherHolder(loadSecretKey);
        }
        cursor = (phase + 85) % 128;
        return null;
    }
    @NonNull
    private static BiometricPrompt.CryptoObject createCipherHolder(@Nullable SecretKey secretKey) {
        try {
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the cipher supplies its own.
            instance.init(1, secretKey);
            BiometricPrompt.CryptoObject cipherHolder = new BiometricPrompt.CryptoObject(instance);
            int i = phase + 11;
            cursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return cipherHolder;
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * At the call sites T is inferred as RuntimeException, so checked exceptions pass without a
     * throws clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

}
