/*
 * Turns a failed Retrofit response into a RuntimeException subclass whose message starts with the
 * base URL given at construction, and returns it without throwing it. When the response has an
 * error body, the body's text is appended to the URL. Otherwise a fallback text from decode is
 * appended. An IOException while reading the body becomes the exception's cause. decode builds
 * each character by shifting the input and passing it through a reflectively loaded method with
 * charKey, then may rotate and reverse the result. The static initializer calls getId, so charKey
 * is set before any decoding.
 */
package com.lannono.sdk.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ErrorResponseParser {
    private static int decodeCounter;
    private static int decodeCounterNext = 1;
    /**
     * Set only by getId and passed to the reflected character transform on every call.
     */
    private static int charKey;
    private static int parseCounter;
    private static int parseCounterNext;
    @NonNull
    private final String baseUrl;

    static {
        parseCounterNext = 1;
        // Must run before decode is used, because decode reads charKey.
        getId();
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", "", 0, 0);
        AudioTrack.getMinVolume();
        android.os.Process.getElapsedCpuTime();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        parseCounterNext = (parseCounter + 41) % 128;
    }

    public ErrorResponseParser(@NonNull String baseUrl2) {
        this.baseUrl = baseUrl2;
    }

    // Decodes an obfuscated string; the per-character transform and the index step are resolved reflectively
    private static void decode(boolean reverse, int rotation, String encoded, int length, int offset, Object[] result) {
        // The result comes back through result[0], not a return value. encoded must hold at least
        // length characters, and rotation must lie between 0 and length, or the array reads and
        // copies throw.
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            // CipherState carries the loop index and the current character, and is handed to the
            // reflected methods so they can read and update it.
            CipherState tracker = new CipherState();
            char[] output = new char[length];
            tracker.index = 0;
            // The loop never increments tracker.index itself; it ends only because the reflected
            // advance call changes the index.
            while (tracker.index < length) {
                int index = tracker.index;
                decodeCounterNext = (decodeCounter + 35) % 128;
                tracker.current = input[index];
                // Each output character starts as the input character plus offset, cut to 16 bits
                // by the char cast; for example 'A' (65) with offset 3 becomes 68, before the
                // transform replaces it.
                char shifted = (char) (offset + tracker.current);
                output[index] = shifted;
                Map<Integer, Object> methods;
                char transformed;
                try {
                    // Reflected methods are cached under fixed integer keys in the shared
                    // PendingRequest.methodCache, so they are looked up again only while missing
                    // from it.
                    methods = PendingRequest.methodCache;
                    Object transform = methods.get(73069122);
                    if (transform == null) {
                        int classId = 2792 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int nameLength = ExpandableListView.getPackedPositionType(0L) + 67;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class decoderClass = (Class) PendingRequest.loadClass(classId, nameLength,
                                (char) (57243 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                        transform = decoderClass.getMethod("", int.class, int.class);
                        methods.put(73069122, transform);
                    }
                    transformed = (Character) ((Method) transform).invoke(null, (int) shifted, charKey);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present, letting the real error surface.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                output[index] = transformed;
                try {
                    Object advance = methods.get(-1770709330);
                    if (advance == null) {
                        advance = ((Class) PendingRequest.loadClass(3105 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.indexOf("", "", 0) + 51, (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                .getMethod("", Object.class, Object.class);
                        methods.put(-1770709330, advance);
                    }
                    ((Method) advance).invoke(null, tracker, tracker);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
            // since the first two characters move to the end.
            if (rotation > 0) {
                decodeCounterNext = (decodeCounter + 125) % 128;
                tracker.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - tracker.rotation, tracker.rotation);
                System.arraycopy(copy, tracker.rotation, output, 0, length - tracker.rotation);
            }
            // Reversal runs after rotation, so in the example above cdeab becomes baedc; here too
            // the index advances only through the reflected call.
            if (reverse) {
                char[] reversed = new char[length];
                tracker.index = 0;
                while (tracker.index < length) {
                    int index = tracker.index;
                    reversed[index] = output[length - index - 1];
                    try {
                        Map<Integer, Object> methods = PendingRequest.methodCache;
                        Object advance = methods.get(-1770709330);
                        if (advance == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            advance = ((Class) PendingRequest.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3104,
                                    51 - TextUtils.getCapsMode("", 0, 0),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-1770709330, advance);
                        }
                        ((Method) advance).invoke(null, tracker, tracker);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                output = reversed;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves decode through rethrowUnchecked without being
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sets the key read by decode; it is called from the static initializer.
     */
    static void getId() {
        charKey = 1233455516;
    }

    /**
     * Returns the exception and never throws it; callers decide whether to throw. OkHttp's
     * string() reads the body to its end and closes it, so a response's error body can be read
     * here only once.
     */
    @NonNull
    public final AuthenticatorChallengeData getAuthenticatorChallengeData(@NonNull Response<?> response) {
        parseCounter = (parseCounterNext + 3) % 128;
        AuthenticatorChallengeData exception;
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                return new AuthenticatorChallengeData(this.baseUrl + errorBody.string());
            }
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Each ternary reduces a value to its sign (-1, 0 or 1), so rotation is 14, 15 or 16
            // and length is 21, 22 or 23.
            int rotation = 15 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int length = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 22;
            int offset = 173 - TextUtils.indexOf("", '0');
            Object[] decoded = new Object[1];
            // reverse is true, so decode rotates and then reverses before the text is interned and
            // appended to the base URL.
            decode(true, rotation, "", length, offset, decoded);
            exception = new AuthenticatorChallengeData(this.baseUrl + ((String) decoded[0]).intern());
        } catch (IOException e) {
            // If reading the body fails, the message is the base URL alone and the IOException is
            // kept as the cause.
            return new AuthenticatorChallengeData(this.baseUrl, e);
        }
        parseCounterNext = (parseCounter + 37) % 128;
        return exception;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, escape without a throws
     * clause. The RuntimeException return type only lets callers write throw in front, since the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Unchecked exception used as the parser's result value, carrying a message and an optional
     * IOException cause.
     */
    public static final class AuthenticatorChallengeData extends RuntimeException {
        AuthenticatorChallengeData(@Nullable String message) {
            super(message);
        }

        AuthenticatorChallengeData(@Nullable String message, @Nullable IOException cause) {
            super(message, cause);
        }
    }
}
