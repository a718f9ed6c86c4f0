/*
 * Resolves a gateway URL result. It reads a string from Settings.Secure, maps it through
 * GatewayResolver.getDisplayValue and wraps it with
 * GatewayUrlResult.getAuthenticatorChallengeData. The settings key is built at run time by
 * decryptString, which runs a character loop through helper methods looked up by reflection and
 * cached in PendingRequest.methodCache. decodeBytesToString produces those helpers' names from the
 * static byte table that initTables sets. call returns the result directly, while execute also
 * times the work and reports both value and duration to a TaskScheduler.
 */
package com.lannono.sdk.internal;

import android.content.ContentResolver;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class GatewayUrlTask extends SelectionDataType {
    /**
     * Byte table read by decodeBytesToString. It is set by initTables from the static initializer.
     */
    public static byte[] encodedBytes;
    public static int stringKey;
    /**
     * opSlot, opCounter, stateIndexA and stateIndexB are static counters kept in 0..127 by the %
     * 128 updates. Every instance and every call shares them.
     */
    private static int opSlot = 0;
    private static int opCounter = 1;
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * The three xor keys are each combined with one fixed 64-bit mask when every output character
     * of decryptString is formed.
     */
    private static char xorCharKey;
    private static int xorIntKey;
    private static long xorLongKey;

    @NonNull
    private final GatewayResolver gatewayResolver;
    @NonNull
    private final Stopwatch timing;
    @NonNull
    private ContentResolver contentResolver;

    static
    {
        // Fills the byte table and stringKey before any decode can run. The counters and keys
        // below are then set to fixed starting values.
        initTables();
        opSlot = 0;
        opCounter = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        xorCharKey = '\u258c';
        xorIntKey = -60545652;
        xorLongKey = 1213304379591217386L;
    }

    /**
     * Only the resolver and the ContentResolver are kept. Each task gets its own Stopwatch, so
     * separate instances never share a start time.
     */
    public GatewayUrlTask(
            @NonNull final GatewayResolver gatewayResolver,
            @NonNull final ContentResolver contentResolver) {
        this.gatewayResolver = gatewayResolver;
        this.contentResolver = contentResolver;
        CallsignDefaults defaults = CallsignDefaults.Holder.INSTANCE;
        timing = new Stopwatch();
    }

    /**
     * Decodes an obfuscated string; the result is written to {@code result[0]}.
     */
    private static void decryptString(String str1, int len, String str2, char xorChar, String str3, Object[] result) {
        try
        {
            // Advances the shared counter, and only its value modulo 128 is kept in opSlot.
            int counter = opCounter + 21;
            opSlot = counter % 128;
            char[] arr3;
            if(counter % 2 != 0)
            {
                int trap = 73 / 0;
                if(str3 == null)
                {
                    arr3 = null;
                }
                else
                {
                    arr3 = str3.toCharArray();
                }
            }
            else if(str3 == null)
            {
                arr3 = null;
            }
            else
            {
                arr3 = str3.toCharArray();
            }
            char[] arr2;
            if(str2 != null)
            {
                opCounter = (opSlot + 81) % 128;
                arr2 = str2.toCharArray();
            }
            else
            {
                arr2 = null;
            }
            char[] arr1;
            if(str1 != null)
            {
                arr1 = str1.toCharArray();
                opSlot = (opCounter + 37) % 128;
            }
            else
            {
                arr1 = null;
            }
            // CipherState carries position and current between this loop and the reflective
            // helpers, which receive it as their argument.
            CipherState state = new CipherState();
            // a and b are the mutable key buffers derived from str3 and str1. Both strings must be
            // non-null, and str1 needs at least three characters because b[2] is written.
            char[] a = new char[arr3.length];
            char[] b = new char[arr1.length];
            System.arraycopy(arr3, 0, a, 0, arr3.length);
            System.arraycopy(arr1, 0, b, 0, arr1.length);
            // Seeds the buffers: the first character of a is XORed with xorChar and the third of b
            // is raised by len, so both parameters affect the later mixing.
            a[0] = (char)((a[0]) ^ xorChar);
            b[2] = (char)((b[2]) + (char)len);
            // The output has exactly as many characters as str2. An empty str2 yields an empty
            // string without calling any helper.
            int length = arr2.length;
            char[] results = new char[length];
            state.position = 0;
            while(state.position < length)
            {
                Map<Integer, Object> cache;
                int firstIndex;
                try
                {
                    Object[] args = {state};
                    // Resolved helper methods are cached by a fixed key.
                    cache = PendingRequest.methodCache;
                    Object method = cache.get(-966754246);
                    // On a cache miss the class is loaded through PendingRequest.loadClass and the
                    // method name is decoded. Later iterations and later calls reuse the cached
                    // Method.
                    if(method == null)
                    {
                        int classKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 230;
                        int classLength = View.MeasureSpec.getSize(0) + 33;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class targetClass = (Class) PendingRequest.loadClass(classKey, classLength,
                                (char) (45199 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 2);
                        Object[] name = new Object[1];
                        decodeBytesToString(lengthSeed, valueSeed, (byte) (valueSeed - 2), name);
                        method = targetClass.getMethod((String) name[0], Object.class);
                        cache.put(-966754246, method);
                    }
                    // Static invocation with a null receiver. The Integer result is unboxed into
                    // the index used to read b.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                }
                catch(Throwable e)
                {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown when present to surface the helper's own throwable.
                    Throwable cause = e.getCause();
                    if(cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                // The second helper also takes only the state. Its index selects which slots of a
                // and b are rewritten at the end of this round.
                try
                {
                    Object[] args = {state};
                    Object method = cache.get(1837451234);
                    if(method == null)
                    {
                        Class targetClass = (Class) PendingRequest.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 1926,
                                32 - android.os.Process.getGidForName(""),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 31054));
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) lengthSeed;
                        Object[] name = new Object[1];
                        decodeBytesToString(lengthSeed, valueSeed, (byte) valueSeed, name);
                        method = targetClass.getMethod((String) name[0], Object.class);
                        cache.put(1837451234, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                }
                catch(Throwable e)
                {
                    Throwable cause = e.getCause();
                    if(cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // a is read cyclically over its first four slots, position % 4. The scaled value
                // and b[firstIndex] go to a three-argument helper that returns nothing and acts
                // only through the state.
                int temp = a[state.position % 4] * 32718;
                char keyChar = b[firstIndex];
                try
                {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = temp;
                    args[0] = state;
                    Object method = cache.get(1283650559);
                    if(method == null)
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class targetClass = (Class) PendingRequest.loadClass(1001
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (ViewConfiguration.getTapTimeout() >> 16) + 33, (char) (41461 - Color.argb(0, 0, 0, 0)));
                        byte seed = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytesToString(seed, (byte) (seed | 0x1b), seed, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = targetClass.getMethod(methodName, parameterTypes);
                        cache.put(1283650559, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch(Throwable e)
                {
                    Throwable cause = e.getCause();
                    if(cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // The fourth helper combines a[secondIndex], scaled the same way, with
                // b[firstIndex] and returns a char that is written back into b.
                int temp1 = a[secondIndex] * 32718;
                char keyChar1 = b[firstIndex];
                char mixed;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = (int) keyChar1;
                    args[0] = temp1;
                    Object method = cache.get(-607489396);
                    if(method == null)
                    {
                        Class targetClass = (Class) PendingRequest.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 2793,
                                Gravity.getAbsoluteGravity(0, 0) + 67, (char) (AndroidCharacter.getMirror('0') + 57194));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = targetClass.getMethod("", parameterTypes);
                        cache.put(-607489396, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                }
                catch(Throwable e)
                {
                    Throwable cause = e.getCause();
                    if(cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // Both buffers change each round: b takes the mixed value and a takes
                // state.current, so each character depends on the rounds before it.
                b[secondIndex] = mixed;
                char current = a[secondIndex] = state.current;
                int idx = state.position;
                // Each output char is current XOR the input char XOR the three masked keys,
                // truncated to 16 bits.
                results[idx] = (char) (int) (current ^ arr2[idx] ^ (xorLongKey ^ 0xa023e07ffc64258cL)
                        ^ (int) (xorIntKey ^ 0xa023e07ffc64258cL)
                        ^ (char) (int) (xorCharKey ^ 0xa023e07ffc64258cL));
                state.position = idx + 1;
            }
            // Filled only after every position is done, so a failure mid-loop leaves result[0]
            // unset.
            result[0] = (new String(results));
        }
        catch(Throwable thrown)
        {
            // Every failure, checked or not, leaves through rethrow unwrapped, so callers receive
            // the original throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a short string from the encoded byte table; the result is written to {@code result[0]}.
     */
    private static void decodeBytesToString(byte lengthSeed, byte valueSeed, byte offsetSeed, Object[] result) {
        // The seeds set the start byte, the table offset and the output length, which is 1 -
        // 2*lengthSeed bytes. With lengthSeed 0 the buffer holds one byte, last is 0, and the loop
        // writes the start value and returns without reading the table.
        int value = 122 - valueSeed * 2;
        int decodeByte = offsetSeed * 4 + 4;
        int doubled = lengthSeed * 2;
        byte[] data = encodedBytes;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos = -1;
        if(data == null)
        {
            value = -value + last;
            decodeByte++;
            pos = -1;
        }
        while(true)
        {
            pos++;
            bytes[pos] = (byte) value;
            if(pos == last)
            {
                // new String(bytes, 0) uses the hibyte constructor, which maps each byte to a char
                // whose high byte is 0.
                result[0] = (new String(bytes, 0));
                return;
            }
            // Each further byte is the previous value minus the next table entry, a running
            // difference.
            value = -data[decodeByte] + value;
            decodeByte++;
        }
    }

    /**
     * Builds the settings key with decryptString and reads that secure setting through the stored
     * ContentResolver. Settings.Secure.getString returns null when the setting is absent.
     */
    private String readGatewaySetting() {
        stateIndexB = (stateIndexA + 7) % 128;
        ContentResolver contentResolver = this.contentResolver;
        int len = MotionEvent.axisFromString("") + 1;
        char xorChar = (char) Color.green(0);
        Object[] decoded = new Object[1];
        decryptString("", len, "", xorChar, "", decoded);
        String value = Settings.Secure.getString(contentResolver, ((String) decoded[0]).intern());
        int counter = stateIndexB + 101;
        stateIndexA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Each call rereads the setting and rebuilds the result, so nothing is cached between calls.
     */
    private GatewayUrlResult resolveGatewayUrl() {
        int counter = stateIndexA + 109;
        stateIndexB = counter % 128;
        if (counter % 2 == 0) {
            GatewayUrlResult.getAuthenticatorChallengeData(gatewayResolver.getDisplayValue(readGatewaySetting()));
            throw null;
        }
        GatewayUrlResult result = GatewayUrlResult.getAuthenticatorChallengeData(gatewayResolver.getDisplayValue(readGatewaySetting()));
        int counter1 = stateIndexA + 33;
        stateIndexB = counter1 % 128;
        if (counter1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Resets the shared byte table and stringKey. The static initializer calls it before any
     * decode.
     */
    static void initTables() {
        encodedBytes = new byte[]{};
        stringKey = 49;
    }

    @Override
    public final Object call() {
        stateIndexA = (stateIndexB + 27) % 128;
        GatewayUrlResult result = resolveGatewayUrl();
        int counter = stateIndexA + 5;
        stateIndexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final void execute(@NonNull TaskScheduler output) {
        stateIndexA = (stateIndexB + 53) % 128;
        // uptimeMillis excludes deep sleep, so the measured time is time the device spent awake.
        timing.startMillis = SystemClock.uptimeMillis();
        output.putValue(resolveGatewayUrl());
        // Elapsed time is read after putValue returns, so the reported duration includes the time
        // putValue itself takes. describe() supplies the key for the duration.
        output.putDuration(this.describe(), SystemClock.uptimeMillis() - timing.startMillis);
        stateIndexA = (stateIndexB + 79) % 128;
    }

    @NonNull
    @Override
    public final String describe() {
        int counter = stateIndexA + 5;
        stateIndexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return "";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
