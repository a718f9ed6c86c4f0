/*
 * Configures an OkHttp client builder for TLS. configure builds an SSLContext from the platform's
 * default X509 trust manager, installs its socket factory, adds a hostname verifier and
 * certificate pins for one host, and limits connections to TLS 1.2 and 1.3 with a fixed
 * cipher-suite list. The static initializer fills the cipher suites, the preferred protocol names
 * and the tables used by decryptString, which produces error-message text and the pin prefix at
 * run time. Every method also updates the shared static counters sequenceA and sequenceB, and some
 * branches on their parity throw.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.util.HexConverter;

import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class TlsConfigurator {
    /**
     * Protocol names tried in order by getSslContextInstance, TLS 1.3 first, then TLS 1.2.
     */
    private static final String[] tlsVersions;
    /**
     * Cipher suites for the connection spec: two TLS 1.3 suites and four ECDHE suites using
     * AES-256-GCM or ChaCha20-Poly1305.
     */
    private static CipherSuite[] cipherSuites;
    @NonNull
    private final OkHttpClient.Builder clientBuilder;
    @NonNull
    private RequirementData requirementData;
    /**
     * Created on the first applyTlsSpec call from RESTRICTED_TLS and reused by later calls.
     */
    @Nullable
    private ConnectionSpec.Builder connectionSpec;
    @NonNull
    private final ProcessingState processingState;
    @NonNull
    private final SdkMetadata metadata;

    /**
     * Captures the builder that later calls mutate, and takes processing state, metadata and
     * requirement data from the SdkServices singleton.
     */
    TlsConfigurator(@NonNull OkHttpClient.Builder builder) {
        clientBuilder = builder;
        SdkServices services = SdkServices.getInstance();
        processingState = SdkServices.processingState();
        metadata = services.metadata();
        requirementData = services.requirementData();
    }

    /**
     * Order matters: the trust manager must exist before the SSLContext and its socket factory,
     * and pinning and the connection spec are added afterwards to the same builder. Checked
     * security exceptions are wrapped in RuntimeException, so a device without a usable default
     * trust store fails here.
     */
    public final void configure(@NonNull PinningConfig pinnedPublicKeys) {
        int counter = sequenceB + 75;
        sequenceA = counter % 128;
        boolean odd = counter % 2 != 0;
        try {
            X509TrustManager trustManager = getDefaultTrustManager();
            SSLContext sslContext = initSslContext(trustManager);
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            applyDevicePinning(pinnedPublicKeys);
            applyConnectionSpec(clientBuilder);
        } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException(e);
        }
        if (!odd) {
            int trap = 52 / 0;
        }
        int next = sequenceB + 13;
        sequenceA = next % 128;
        if (next % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Passes null key managers, so the client presents no client certificate, plus the single
     * given trust manager and a fresh SecureRandom.
     */
    private static SSLContext initSslContext(@NonNull TrustManager trustManager) throws KeyManagementException {
        SSLContext context = getSslContextInstance();
        context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        int counter = sequenceA + 111;
        sequenceB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return context;
    }

    /**
     * Walks tlsVersions and returns the first protocol the platform supports, skipping any that
     * raise NoSuchAlgorithmException; if none match, it throws an SdkException built with
     * INITIALIZATION_ERROR. The start index depends on the parity of sequenceA plus 31: with
     * sequenceA at 1, 32 is even and the search starts at TLS 1.3, while an odd sum starts it at
     * TLS 1.2.
     */
    private static SSLContext getSslContextInstance() {
        try {
            int counter = sequenceA + 31;
            sequenceB = counter % 128;
            int index = counter % 2 != 0 ? 1 : 0;
            int length = tlsVersions.length;
            for (; index < length; index++) {
                int step = sequenceB + 79;
                sequenceA = step % 128;
                SSLContext context;
                try {
                    context = SSLContext.getInstance(tlsVersions[index]);
                } catch (NoSuchAlgorithmException e) {
                    continue;
                }
                if (step % 2 == 0) {
                    int trap = 63 / 0;
                }
                sequenceB = (sequenceA + 65) % 128;
                return context;
            }
            SdkException.Builder error = new SdkException.Builder(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR);
            // MotionEvent.axisFromString returns -1 for an unknown name, so the offset passed on
            // is 1.
            int offset = -MotionEvent.axisFromString("");
            Object[] decrypted = new Object[1];
            decryptString("", offset, decrypted);
            error.message = ((String) decrypted[0]).intern();
            throw error.build();
        } catch (Throwable undeclaredThrowable) {
            throw sneakyThrow(undeclaredThrowable);
        }
    }

    /**
     * A null KeyStore makes the factory use the platform's default CA set. The method accepts only
     * a single trust manager that is an X509TrustManager; otherwise it throws an
     * IllegalStateException listing what was found.
     */
    @NonNull
    X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        sequenceA = (sequenceB + 77) % 128;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
        );
        factory.init((KeyStore) null);
        TrustManager[] trustManagers = factory.getTrustManagers();
        if (trustManagers.length == 1) {
            sequenceA = (sequenceB + 27) % 128;
            TrustManager trustManager = trustManagers[0];
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // getFadingEdgeLength is far below 65536, so shifting it right by 16 gives 0 and the
        // offset is 1.
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        Object[] decrypted = new Object[1];
        decryptString("", offset, decrypted);
        throw new IllegalStateException(((String) decrypted[0]).intern() + Arrays.toString(trustManagers));
    }

    /**
     * The verifier and the pinner are both bound to the single host in the config, and they
     * replace any verifier or pinner set on the builder earlier.
     */
    void applyDevicePinning(@NonNull PinningConfig pinnedKeys) {
        clientBuilder.hostnameVerifier(new PinnedHostnameVerifier(pinnedKeys.host));
        clientBuilder.certificatePinner(buildCertificatePinner(pinnedKeys.host, pinnedKeys.pins));
        int counter = sequenceB + 91;
        sequenceA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each hex hash becomes one pin: its bytes are Base64 encoded, prefixed with a string produced
     * by decryptString and added for the host, so n hashes give n pins, and an empty list gives a
     * pinner with no pins.
     */
    @NonNull
    private CertificatePinner buildCertificatePinner(@NonNull String host, @NonNull List<String> hashes) {
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        for (String hash : hashes) {
            String[] pins = new String[1];
            // Gravity.getAbsoluteGravity(0, 0) returns 0, so the offset is 1.
            int offset = 1 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decrypted = new Object[1];
            decryptString("", offset, decrypted);
            String prefix = ((String) decrypted[0]).intern();
            byte[] encodedHash = Base64.encode(HexConverter.hexToBytes(hash), 0);
            pins[0] = prefix + new String(encodedHash);
            pinnerBuilder.add(host, pins);
            sequenceA = (sequenceB + 77) % 128;
        }
        return pinnerBuilder.build();
    }

    private void applyConnectionSpec(@NonNull OkHttpClient.Builder clientBuilder) {
        sequenceA = (sequenceB + 59) % 128;
        applyTlsSpec(clientBuilder);
        int counter = sequenceB + 101;
        sequenceA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Narrows OkHttp's RESTRICTED_TLS spec to TLS 1.2 and 1.3 and the fixed cipher list. The
     * client gets this as its only connection spec, so plain-text connections are not offered.
     */
    private void applyTlsSpec(@NonNull OkHttpClient.Builder clientBuilder) {
        if (connectionSpec == null) {
            connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS);
            sequenceB = (sequenceA + 11) % 128;
        }
        clientBuilder.connectionSpecs(
                Collections.singletonList(
                        connectionSpec.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                                .cipherSuites(cipherSuites)
                                .build()
                )
        );
        int counter = sequenceA + 119;
        sequenceB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public static byte[] decryptTable;
    /**
     * Only its lowest bit is read here: with 239, keyTableSize & 1 is 1, so decryptString passes
     * seeds 1, 0 and 0 to decryptBytes.
     */
    public static int keyTableSize;

    private static long xorKey;

    private static int decryptSeed;

    private static int decryptStep;

    /**
     * Shared by all instances and threads: each method sets one counter from the other plus a
     * constant, modulo 128, and some branches test the parity of the sum.
     */
    private static int sequenceB;

    private static int sequenceA;

    static {
        keyTableSize = 0;
        initDecryptTable();
        decryptSeed = 0;
        decryptStep = 1;
        sequenceB = 0;
        sequenceA = 1;
        initXorKey();
        android.os.Process.myTid();
        TextUtils.indexOf("", "", 0, 0);
        cipherSuites = new CipherSuite[]{
                CipherSuite.TLS_AES_256_GCM_SHA384,
                CipherSuite.TLS_CHACHA20_POLY1305_SHA256,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256
        };
        // TLS 1.3 is listed first so that it is chosen whenever the platform supports it.
        tlsVersions = new String[]{TlsVersion.TLS_1_3.javaName(), TlsVersion.TLS_1_2.javaName()};
        // With sequenceA at 1 the sum is 16, which is even, so sequenceB becomes 16 and the branch
        // is skipped.
        int counter = sequenceA + 15;
        sequenceB = counter % 128;
        if (counter % 2 != 0) {
            int trap = 51 / 0;
        }
    }

    static void initDecryptTable() {
        decryptTable = new byte[]{};
        keyTableSize = 239;
    }

    static void initXorKey() {
        xorKey = 1597123249263769077L;
    }

    // Decodes an obfuscated string literal into output[0].
    private static void decryptString(String input, int offset, Object[] output) {
        // StringCipherState.prepare builds a working buffer from the input characters and the
        // offset. Each character from index 4 onward is then replaced by the result of a static
        // method resolved by reflection, a second resolved method is called with the cursor, and
        // the output is the buffer from index 4 to the end.
        try {
            int seed = decryptSeed;
            decryptStep = ((seed + 43) % 128);
            Object source;
            if (input != null) {
                seed += 83;
                decryptStep = (seed % 128);
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            StringCipherState cursor = new StringCipherState();
            char[] buffer = StringCipherState.prepare(TlsConfigurator.xorKey ^ 0xaf93425965e124f8L, chars, offset);
            // The first four buffer slots act as a rotating key: each later character is XORed
            // with buffer[position % 4] before the transform, and those four slots are left out of
            // the output.
            cursor.position = 4;
            decryptSeed = ((decryptStep + 41) % 128);
            while (true) {
                int position = cursor.position;
                if (position < buffer.length) {
                    int index = cursor.index = position - 4;
                    long mixed = buffer[position] ^ buffer[position % 4];
                    long indexValue = index;
                    long key = TlsConfigurator.xorKey;
                    Map<Integer, Object> cache;
                    char decryptedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        // Resolved methods are cached in PendingRequest.methodCache under fixed
                        // integer keys, so each reflective lookup runs only once per key.
                        cache = PendingRequest.methodCache;
                        Object method = cache.get(399147192);
                        if (method == null) {
                            int classSeed = Color.blue(0) + 1000;
                            long elapsed = SystemClock.elapsedRealtimeNanos();
                            Class<?> target = (Class<?>) PendingRequest.resolveClass(classSeed,
                                    34 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                    (char) (View.MeasureSpec.getMode(0) + 41461));
                            byte low = (byte) (keyTableSize & 1);
                            byte lowMinusOne = (byte) (low - 1);
                            Object[] name = new Object[1];
                            decryptBytes(low, lowMinusOne, (byte) lowMinusOne, name);
                            String methodName = (String) name[0];
                            Class<?>[] parameterTypes = new Class<?>[3];
                            parameterTypes[0] = long.class;
                            parameterTypes[1] = long.class;
                            parameterTypes[2] = long.class;
                            method = target.getMethod(methodName, parameterTypes);
                            cache.put(399147192, method);
                        }
                        decryptedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable guarded) {
                        Throwable cause = guarded.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw guarded;
                    }
                    buffer[position] = decryptedChar;
                    try {
                        // The loop relies on this call to move cursor.position, since nothing else
                        // in the loop changes it.
                        Object[] args = {cursor, cursor};
                        Object method = cache.get(606348293);
                        if (method == null) {
                            Class<?> target = (Class<?>) PendingRequest.resolveClass(2245
                                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    View.getDefaultSize(0, 0) + 33,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 16319));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decryptBytes(zero, zero, zero, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(606348293, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable guarded) {
                        Throwable cause = guarded.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw guarded;
                    }
                } else {
                    // Skips the four leading slots, so the result has buffer.length - 4
                    // characters.
                    output[0] = new String(buffer, 4, buffer.length - 4);
                    return;
                }
            }
        } catch (Throwable undeclaredThrowable) {
            throw sneakyThrow(undeclaredThrowable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Produces a string of length * 3 + 1 bytes. The first byte is 101 - 4 * valueSeed, and each
     * later byte subtracts the next table entry, starting at index 3 * indexSeed + 4. With length
     * 0 the result has one byte and the table is never read.
     */
    private static void decryptBytes(short valueSeed, short indexSeed, int length, Object[] output) {
        int tableIndex = indexSeed * 3 + 4;
        int value = 101 - valueSeed * 4;
        byte[] table = TlsConfigurator.decryptTable;
        int last = length * 3;
        byte[] result = new byte[last + 1];
        int position = 0;
        if (table == null) {
            value += -tableIndex;
            tableIndex++;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The String(bytes, hibyte) constructor uses 0 as the high byte, so each byte maps
                // to one char without any charset decoding.
                output[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = table[tableIndex];
            tableIndex++;
            value += -delta;
        }
    }
}
