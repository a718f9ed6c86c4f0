/*
 * Adds identifying headers to each outgoing OkHttp request before passing it down the chain.
 * Values come from setters called beforehand, from the device info held by DeviceEnvironment, and,
 * for service discovery requests only, from the organisation store and the instance provider.
 * addHeader skips null or empty values, so a field not yet set yields no header. The OS header
 * value is built at request time by decrypt, which produces a string character by character
 * through methods looked up by reflection and cached in PendingRequest.methodCache, with their
 * names built by decodeName from NAME_DATA.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * OkHttpClient interceptor which is responsible to add the headers to the request
 */
public final class HeaderInterceptor implements Interceptor {

    /**
     * Encoded bytes from which the names of the reflectively called methods are decoded.
     */
    public static final byte[] NAME_DATA = {};
    /**
     * Each of these three is XORed with the same 64-bit constant in decrypt, and the results enter
     * the XOR applied to every output character.
     */
    private static final char KEY_CHAR = '\u258c';
    private static final int KEY_INT = -60545652;
    private static final long KEY_LONG = 2646231114440097620L;

    @NonNull
    private final DiscoveryHelper discoveryHelper;

    @NonNull
    private final OrganisationProvider organisationProvider;
    @NonNull
    private InstanceProvider instanceProvider;
    /**
     * These values stay null until their setters run, and until then the matching headers are left
     * out.
     */
    @Nullable
    private String hostAppVersion;
    @Nullable
    private String deviceId;
    @Nullable
    private String buildVersion;
    @Nullable
    private String sdkKey;
    @Nullable
    private String language;

    public HeaderInterceptor(@NonNull OrganisationProvider organisationProvider,
                             @NonNull InstanceProvider instanceProvider) {
        discoveryHelper = new DiscoveryHelper();
        this.organisationProvider = organisationProvider;
        this.instanceProvider = instanceProvider;
    }

    public final void setHostAppVersion(@NonNull String hostAppVersion) {
        this.hostAppVersion = hostAppVersion;
    }

    public final void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setBuildVersion(@NonNull String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public final void setSdkKey(@NonNull String sdkKey) {
        this.sdkKey = sdkKey;
    }

    /**
     * Stored as language, a hyphen and country: Locale("en", "GB") gives "en-GB", while a locale
     * with no country gives "en-", which is not empty and so is still sent.
     */
    public final void setLanguage(Locale language) {
        this.language = language.getLanguage() + "-" + language.getCountry();
    }

    @NotNull
    @Override
    public final Response intercept(@NonNull Chain chain) throws IOException {
        // newBuilder starts from the original request, so its existing headers, including the
        // discovery marker, are kept and only the additions below differ.
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        DeviceEnvironment.getInstance();
        Device deviceInfo = DeviceEnvironment.getDeviceInfo();
        // Organisation and instance IDs are added only when DiscoveryHelper accepts the value of
        // the marker header; header() returns null when the request lacks it.
        if (DiscoveryHelper.isDiscoveryRequest(original.header("SERVICE_DISCOVERY_REQUEST"))) {
            // The store is loaded on first use so getString reads persisted values rather than an
            // empty store.
            if (!organisationProvider.store.isLoaded()) {
                organisationProvider.store.load();
            }
            addHeader(builder, "X-Callsign-OrganisationId",
                    organisationProvider.store.getString(organisationProvider.organisationIdKey));
            addHeader(builder, "X-Callsign-InstanceId", instanceProvider.getInstanceId());
        }
        addHeader(builder, "X-Callsign-HostAppVersion", hostAppVersion);
        addHeader(builder, "X-Callsign-DeviceId", deviceId);
        addHeader(builder, "X-Callsign-DeviceMake", deviceInfo.getMake());
        addHeader(builder, "X-Callsign-DeviceModel", deviceInfo.getModel());
        // shift is later added to the third key character and mask is XORed into the first seed
        // character inside decrypt.
        int shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1774488066;
        char mask = (char) Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decrypt("", shift, "", mask, "", decoded);
        // decoded[0] is set only once decrypt has finished every character; any failure inside it
        // propagates out of intercept instead.
        addHeader(builder, "X-Callsign-DeviceOS", ((String) decoded[0]).intern());
        addHeader(builder, "X-Callsign-DeviceOSVersion", deviceInfo.getOsVersion());
        addHeader(builder, "X-Callsign-DeviceVersion", deviceInfo.getDeviceVersion());
        addHeader(builder, "X-Callsign-BuildVersion", buildVersion);
        addHeader(builder, "X-Callsign-SdkVersion", deviceInfo.getSdkVersion());
        addHeader(builder, "X-Callsign-SdkKey", sdkKey);
        // Fixed value; because header() replaces, any User-Agent already on the request is
        // overwritten.
        addHeader(builder, "User-Agent", "example-sdk");
        addHeader(builder, "X-Callsign-Language", language);
        // Only the rebuilt request goes on; the response is returned as received.
        return chain.proceed(builder.build());
    }

    private static void addHeader(@NonNull Request.Builder builder,
                                  @NonNull String name,
                                  @Nullable String value) {
        // Null and empty values are skipped so no blank headers are sent.
        if (value == null || value.isEmpty()) {
            return;
        }
        // header() replaces rather than appends, so each name appears at most once.
        builder.header(name, value);
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decrypt(String key, int shift, String data, char mask, String seed, Object[] out) {
        // For each data position, two cached methods read the CipherState and return the indices
        // first and second, a third updates the state from a seed and a key character, and a
        // fourth yields a new key character. The state's value then replaces seed[second] and is
        // XORed with the data character and the constant masks. Any throwable is unwrapped and
        // rethrown unchecked through sneakyThrow.
        try {
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            CipherState state = new CipherState();
            char[] seedCopy = new char[seedChars.length];
            char[] keyCopy = new char[keyChars.length];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.length);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            // These two writes need the seed to have at least one character and the key at least
            // three.
            seedCopy[0] ^= mask;
            keyCopy[2] += (char) shift;
            char[] result = new char[dataChars.length];
            // state.index drives the loop and is also read by the reflective methods, which
            // receive the whole state object.
            state.index = 0;
            while (state.index < dataChars.length) {
                // A static map keyed by fixed integers, so each Method is resolved once and then
                // reused for every character and every later call.
                Map<Integer, Object> cache = PendingRequest.methodCache;
                int first;
                try {
                    Object method = cache.get(-966754246);
                    // On a cache miss the class is loaded through PendingRequest.loadClass from
                    // three computed arguments, the method name is built by decodeName, and the
                    // resolved public method is cached.
                    if (method == null) {
                        Class<?> target = (Class<?>) PendingRequest.loadClass(Color.blue(0) + 230,
                                32 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (45197 - MotionEvent.axisFromString("")));
                        Object[] name = new Object[1];
                        decodeName((byte) (NAME_DATA[3] + 1), (byte) 0, (byte) 0, name);
                        method = target.getMethod((String) name[0], Object.class);
                        cache.put(-966754246, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, new Object[]{state});
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original; lookup failures usually have no cause and
                    // are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object method = cache.get(1837451234);
                    if (method == null) {
                        Class<?> target = (Class<?>) PendingRequest.loadClass(
                                1926 - (ViewConfiguration.getTouchSlop() >> 8),
                                TextUtils.getCapsMode("", 0, 0) + 33,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 31053));
                        Object[] name = new Object[1];
                        decodeName((byte) 27, (byte) 0, (byte) 0, name);
                        method = target.getMethod((String) name[0], Object.class);
                        cache.put(1837451234, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, new Object[]{state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed is read cyclically, so it needs four characters once the data is longer
                // than three: at index 5 this reads seedCopy[1].
                int mixed = seedCopy[state.index % 4] * 32718;
                char keyValue = keyCopy[first];
                try {
                    Object method = cache.get(1283650559);
                    if (method == null) {
                        int classId = View.combineMeasuredStates(0, 0) + 1000;
                        int classLength = 33 - Color.green(0);
                        float length = PointF.length(0.0F, 0.0F);
                        Class<?> target = (Class<?>) PendingRequest.loadClass(classId, classLength,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 41461));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = target.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(1283650559, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, mixed, (int) keyValue});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int product = seedCopy[second] * 32718;
                char otherKeyValue = keyCopy[first];
                char nextChar;
                try {
                    Object method = cache.get(-607489396);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionChild(0L) + 2793;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> target = (Class<?>) PendingRequest.loadClass(classId,
                                67 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 57241));
                        method = target.getMethod("", int.class, int.class);
                        cache.put(-607489396, method);
                    }
                    nextChar = (Character) ((Method) method).invoke(null, new Object[]{product, (int) otherKeyValue});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Order matters: the state value must be read after the third method has updated
                // it, and both arrays are changed in place so later positions see the new values.
                keyCopy[second] = nextChar;
                char stateChar = seedCopy[second] = state.value;
                int index = state.index;
                // The output character is the state character XORed with the data character and
                // the three constant-derived masks, narrowed to 16 bits.
                long bits = stateChar ^ dataChars[index] ^ (KEY_LONG ^ 0xa023e07ffc64258cL);
                result[index] = (char) (int) ((int) (KEY_INT ^ 0xa023e07ffc64258cL) ^ bits
                        ^ (char) (int) (KEY_CHAR ^ 0xa023e07ffc64258cL));
                state.index = index + 1;
            }
            // The result is published only after the loop has covered all of the data.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only satisfies the compiler while the
            // original throwable escapes unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a method name from {@link #NAME_DATA} and stores it in {@code out[0]}.
     */
    private static void decodeName(byte base, short length, int start, Object[] out) {
        // Builds length*4+1 bytes: the first is derived from base and start, and each following
        // byte subtracts the next NAME_DATA entry from the running value; with start 0 the first
        // entry read is index 4.
        int position = 3 - start * 2;
        int end = length * 4;
        int value = base * 2 + 68;
        byte[] data = NAME_DATA;
        byte[] bytes = new byte[end + 1];
        int i = 0;
        if (data == null) {
            value += -position;
        }
        while (true) {
            bytes[i] = (byte) value;
            if (i == end) {
                // The hibyte form maps each byte to a char whose high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            position++;
            value += -data[position];
        }
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions are rethrown without being
     * declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
