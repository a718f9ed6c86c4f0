/*
 * Sends an event payload to a server endpoint and reports the outcome as a Single<Boolean> that
 * emits true for a successful HTTP response and fails otherwise. fetchChallengeData wraps the
 * payload in an ApiRequest, calls EventApi with the stored token, converts transport errors to
 * SdkException, and turns non-successful responses into a throwable built by ErrorResponseParser.
 * The constructor builds that parser from a string produced by decodeString, which resolves helper
 * methods through PendingRequest and keeps them in its shared methodCache. Every method also
 * updates the static counters mixA/mixB or stateA/stateB.
 */
package com.lannono.sdk.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.Method;
import java.util.Map;

import retrofit2.Response;

public final class EventSender extends ResponseHandlerBase {
    /**
     * Byte table that decodeBytes reads from; initStatics assigns it during class initialisation.
     */
    public static byte[] dataBytes = null;
    public static int keySalt;
    /**
     * Mixed with a fixed constant and XORed into every per-character key in decodeString; it must
     * be set by initCipherKey before any decoding runs.
     */
    private static long cipherKey;
    private static int stateA;
    private static int stateB;
    // Counters driving the branch checks of the request methods.
    private static int mixA;
    private static int mixB;
    @NonNull
    private final EventApi eventApi;
    @NonNull
    private final String requestToken;
    @NonNull
    private final ErrorResponseParser errorParser;
    @NonNull
    private final SchedulerProvider authMetadata;

    static {
        // initStatics runs first so dataBytes is assigned before anything can reach decodeBytes;
        // initCipherKey then sets cipherKey ahead of the first constructor call.
        initStatics();
        stateA = 0;
        stateB = 1;
        mixA = 0;
        mixB = 1;
        initCipherKey();
        ViewConfiguration.getKeyRepeatDelay();
        mixB = (mixA + 91) % 128;
    }

    @NonNull
    final Single<Boolean> fetchChallengeData(@NonNull EventPayload data) {
        ApiRequest.Builder<EventPayload> body = new ApiRequest.Builder<>();
        body.payload = data;
        ApiRequest<EventPayload> request = body.build();
        // onErrorResumeNext sits before map, so it wraps only failures of sendEvent itself; a
        // throwable raised inside FraudForce comes later in the chain and reaches handleErrors
        // unwrapped.
        Single<Boolean> call = this.eventApi.sendEvent(this.requestToken, request)
                .onErrorResumeNext(error -> toErrorSource(error))
                .map(response -> FraudForce(response))
                .compose(this::handleErrors).subscribeOn(this.authMetadata.backgroundScheduler());
        // Advances the shared counters; the stored Single is returned only on the even-sum branch.
        int counter = mixB + 3;
        mixA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return call;
    }

    /**
     * Converts any throwable into an SdkException error source, so subscribers never see the raw
     * transport exception.
     */
    private static <T> SingleSource<T> toErrorSource(Throwable error) {
        mixB = (mixA + 117) % 128;
        Single source = Single.error(SdkException.from(error));
        int counter = mixB + 115;
        mixA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return source;
    }

    /**
     * Retrofit counts codes 200 to 299 as successful; any other code throws the parser's result,
     * which map delivers downstream as onError.
     */
    private boolean FraudForce(@NonNull Response<String> response) {
        int counter = mixB + 119;
        mixA = counter % 128;
        if (counter % 2 != 0) {
            response.isSuccessful();
            throw null;
        }
        if (!response.isSuccessful()) {
            // getAuthenticatorChallengeData must return a Throwable, because its result is thrown
            // directly.
            throw this.errorParser.getAuthenticatorChallengeData(response);
        }
        mixB = (mixA + 67) % 128;
        return true;
    }

    public EventSender(@NonNull EventApi eventsService, @NonNull String token, @NonNull ActivationFlow awareFlow) {
        // The ActivationFlow goes only to the base class; this class keeps no reference to it.
        super(awareFlow);
        this.eventApi = eventsService;
        this.requestToken = token;
        CallsignDefaults defaults = CallsignDefaults.Holder.INSTANCE;
        int length = MotionEvent.axisFromString("") + 33152;
        Object[] result = new Object[1];
        decodeString("", length, result);
        // Interning means equal decoded strings share one instance.
        String errorConfig = ((String) result[0]).intern();
        this.errorParser = new ErrorResponseParser(errorConfig);
        // Supplies backgroundScheduler, which fetchChallengeData uses in subscribeOn.
        this.authMetadata = new DefaultSchedulerProvider();
    }

    static void initCipherKey() {
        cipherKey = 5031454763255595280L;
    }

    // Decodes an obfuscated string; the helper methods are resolved by reflection and cached.
    private static void decodeString(String text, int len, Object[] result) {
        try {
            Object source;
            if (text != null) {
                int counter = stateA + 49;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    text.toCharArray();
                    throw null;
                }
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] arr = (char[]) source;
            // md carries both the starting charIndex and the loop position, and is passed to the
            // reflective helpers, which read and update it.
            MetadataMapperIndexes md = new MetadataMapperIndexes();
            md.charIndex = len;
            int length = arr.length;
            // One key per input character; on an empty input both loops are skipped.
            long[] keys = new long[length];
            md.position = 0;
            // The loop never increments position itself: it moves forward only when the invoked
            // helper changes md.position, and continue then re-reads it.
            while (true) {
                int position = md.position;
                if (position < arr.length) {
                    char given = arr[position];
                    Map<Integer, Object> cache;
                    long key;
                    try {
                        Object[] args = new Object[3];
                        args[2] = md;
                        args[1] = md;
                        args[0] = (int) given;
                        cache = PendingRequest.methodCache;
                        // On a cache miss the class is loaded, the method name is built by
                        // decodeBytes, and the Method is stored under this fixed key, so later
                        // calls skip the lookup.
                        Object method = cache.get(749121338);
                        if (method == null) {
                            Class type = (Class) PendingRequest.loadClass(2310 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    33 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (char) TextUtils.getOffsetBefore("", 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(749121338, method);
                        }
                        // A null receiver means a static method is invoked; its boxed Long result
                        // is unboxed here.
                        key = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflection wraps the helper's exceptions, so the cause is rethrown when
                        // there is one, letting callers see the original error.
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                    // Applies the combined cipher mask to the helper's key before storing it.
                    keys[position] = key ^ (cipherKey ^ 0x9226ac1993da3badL);
                    try {
                        Object[] args = {md, md};
                        // Uses the same cache key and lookup path as the position-advancing call
                        // in the second loop.
                        Object method = cache.get(-1983917600);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) PendingRequest.loadClass(1404
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 32,
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 11109));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1983917600, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                }
                // Second pass: each stored key is narrowed to a char, keeping only its low 16
                // bits.
                char[] res = new char[length];
                md.position = 0;
                while (true) {
                    int index = md.position;
                    if (index < arr.length) {
                        res[index] = (char) (int) keys[index];
                        try {
                            Object[] args = {md, md};
                            Map<Integer, Object> cache = PendingRequest.methodCache;
                            Object method = cache.get(-1983917600);
                            if (method == null) {
                                Class type = (Class) PendingRequest.loadClass(1403 - KeyEvent.keyCodeFromString(""),
                                        32 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (11109 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1983917600, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw t;
                            }
                        }
                    }
                    String decoded = new String(res);
                    stateB = (stateA + 91) % 128;
                    result[0] = decoded;
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds a string of size 1 - 2 * pos bytes, each the running sum of the previous byte and the
     * next dataBytes entry; for example, pos 0 gives size 1, so only the starting value is written
     * and dataBytes is never read.
     */
    private static void decodeBytes(short countDigits, int pos, byte count, Object[] result) {
        int index = count * 4 + 4;
        int size = 1 - pos * 2;
        int value = 105 - countDigits;
        byte[] key = dataBytes;
        byte[] dst = new byte[size];
        int i;
        if (key == null) {
            // With no table, the start value is shifted by the current index and the read index
            // moves forward one place.
            value += index;
            index++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            dst[i] = (byte) value;
            if (++i == size) {
                // The two-argument String constructor zero-fills the high byte, so each byte
                // becomes one char.
                result[0] = new String(dst, 0);
                return;
            }
            value += key[index];
            index++;
        }
    }

    static void initStatics() {
        dataBytes = new byte[] {};
        keySalt = 78;
    }

    /**
     * The unchecked cast to T is erased, so a checked throwable escapes without a throws clause;
     * the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
