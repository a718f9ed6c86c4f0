/*
 * Builds a DomainInfo from a caller-supplied value and a string looked up by key in a table of
 * four decoded key/value pairs. decodeString mixes a data string with seed and key char arrays,
 * drawing per-character indices and mixing steps from methods found by reflection through
 * PendingRequest and cached in PendingRequest.methodCache. It then XORs in three static values set
 * by the static AuthenticatorChallengeData() method. decodeMethodName derives the reflected method
 * names from decodeKey. The static initializer sets decodeKey and the XOR values, and class
 * initialization guarantees this happens before any constructor call.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class isValid {
    /**
     * Byte source read by decodeMethodName; it stays an empty array after initKeyData, and it is
     * walked only when a name longer than one byte is built.
     */
    public static byte[] decodeKey = null;
    public static int keyOffset = 0;
    /**
     * This field, getAuthenticatorChallengeData and getId are set once by the static
     * AuthenticatorChallengeData(), and each is XORed with the same long constant in
     * decodeString's output step.
     */
    private static int AuthenticatorChallengeData;
    private static long getAuthenticatorChallengeData;
    private static char getId;
    /**
     * branchState and branchSeed are counters that decodeString advances and keeps in 0..127 with
     * % 128; starting from 0 and 1, one call with non-null arguments sets branchState to 82 and
     * branchSeed first to 109 and then to 11.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Never reassigned after the initializer, so it stays 0 and the counter derived from it is
     * always the same: writeToParcel becomes 49 in the initializer and 79 in each getDisplayName()
     * call.
     */
    private static int getDisplayName;
    private static int writeToParcel;
    /**
     * Built once in the constructor and handed out unchanged by getDisplayName().
     */
    private final DomainInfo currentDevice;

    static {
        // Sets decodeKey before anything can call decodeMethodName, whose starting value depends
        // on whether decodeKey is null.
        initKeyData();
        branchState = 0;
        branchSeed = 1;
        getDisplayName = 0;
        writeToParcel = 1;
        // Loads the three XOR inputs that decodeString folds into every output character.
        AuthenticatorChallengeData();
        AudioTrack.getMinVolume();
        Color.argb(0, 0, 0, 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionForChild(0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0, 0);
        SystemClock.elapsedRealtimeNanos();
        TextUtils.getOffsetBefore("", 0);
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", '0', 0);
        int counter = getDisplayName + 49;
        writeToParcel = counter % 128;
        if (counter % 2 == 0) {
            int unused = 68 / 0;
        }
    }

    /**
     * Decodes four keys and four values into a map, then wraps value and the entry for key, or the
     * initial mapped string when key is absent, in a new DomainInfo. Each decode takes its shift
     * and mask from platform calls reduced through a sign test or a 16-bit shift.
     */
    public isValid(String key, String value) {
        AbstractMap map = new HashMap<>();
        long nanos = SystemClock.elapsedRealtimeNanos();
        // The nested conditional yields the sign of nanos as -1, 0 or 1, and subtracting 1 gives a
        // shift in -2..0.
        int firstKeyShift = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Adds the sign of degrees to a fixed base to form the XOR mask for the seed's first char.
        char firstKeyMask = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 61758);
        Object[] firstKeyOut = new Object[1];
        decodeString("\0\0\0\0", firstKeyShift, "", firstKeyMask, "", firstKeyOut);
        // intern() returns the pooled instance, so equal decoded strings share one object.
        String firstKey = ((String) firstKeyOut[0]).intern();
        int green = Color.green(0);
        String mapped = "";
        char firstValueMask = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        Object[] firstValueOut = new Object[1];
        decodeString("\0\0\0\0", green,
                "",
                firstValueMask, "", firstValueOut);
        map.put(firstKey, ((String) firstValueOut[0]).intern());
        // Shifting right by 16 keeps only the bits above 65535, so a 500 ms timeout contributes 0.
        int secondKeyShift = ViewConfiguration.getLongPressTimeout() >> 16;
        long secondNanos = SystemClock.elapsedRealtimeNanos();
        char secondKeyMask = (char) ((secondNanos < 0L ? -1 : secondNanos == 0L ? 0 : 1) + 40951);
        Object[] secondKeyOut = new Object[1];
        decodeString("\0\0\0\0", secondKeyShift, "", secondKeyMask, "", secondKeyOut);
        String secondKey = ((String) secondKeyOut[0]).intern();
        int secondValueShift = TextUtils.indexOf("", '0', 0) + 1;
        float minVolume = AudioTrack.getMinVolume();
        char secondValueMask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] secondValueOut = new Object[1];
        decodeString("\0\0\0\0", secondValueShift,
                "",
                secondValueMask, "", secondValueOut);
        map.put(secondKey, ((String) secondValueOut[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // One minus the sign of the friction gives a shift of 0, 1 or 2.
        int thirdKeyShift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char thirdKeyMask = (char) (6473 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
        Object[] thirdKeyOut = new Object[1];
        decodeString("\0\0\0\0", thirdKeyShift, "", thirdKeyMask, "", thirdKeyOut);
        String thirdKey = ((String) thirdKeyOut[0]).intern();
        int mode = View.MeasureSpec.getMode(0);
        float secondMinVolume = AudioTrack.getMinVolume();
        char thirdValueMask = (char) (secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1);
        Object[] thirdValueOut = new Object[1];
        decodeString("\0\0\0\0", mode,
                "",
                thirdValueMask, "", thirdValueOut);
        map.put(thirdKey, ((String) thirdValueOut[0]).intern());
        int fourthKeyShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
        char fourthKeyMask = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] fourthKeyOut = new Object[1];
        decodeString("\0\0\0\0", fourthKeyShift, "", fourthKeyMask, "", fourthKeyOut);
        String fourthKey = ((String) fourthKeyOut[0]).intern();
        int fourthValueShift = ViewConfiguration.getKeyRepeatDelay() >> 16;
        float length = PointF.length(0.0F, 0.0F);
        char fourthValueMask = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] fourthValueOut = new Object[1];
        decodeString("\0\0\0\0", fourthValueShift,
                "",
                fourthValueMask, "", fourthValueOut);
        map.put(fourthKey, ((String) fourthValueOut[0]).intern());
        // A key outside the four decoded keys keeps the initial mapped string; requireNonNull
        // throws NullPointerException if the matching entry holds null.
        if (map.containsKey(key)) {
            mapped = (String) map.get(key);
            Objects.requireNonNull(mapped);
        }
        // singletonList gives an immutable one-element list.
        currentDevice = new DomainInfo(value, Collections.singletonList(mapped));
    }

    /**
     * Called from the static initializer; these values feed the final XOR in decodeString.
     */
    static void AuthenticatorChallengeData() {
        getId = '\u258c';
        AuthenticatorChallengeData = -45539665;
        getAuthenticatorChallengeData = -6907430563156318836L;
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decodeString(String keyText, int shift, String data, char mask, String seedText, Object[] out) {
        // Copies the seed and key chars, XORs mask into seed[0] and adds shift to keyState[2],
        // then produces one output char per data char. The data string therefore fixes the output
        // length, and the key must hold at least three chars.
        try {
            Object seedSource;
            if (seedText != null) {
                int counter = branchSeed + 81;
                branchState = counter % 128;
                if (counter % 2 != 0) {
                    seedSource = seedText.toCharArray();
                    int unused = 83 / 0;
                } else {
                    seedSource = seedText.toCharArray();
                }
            } else {
                seedSource = seedText;
            }
            char[] seedChars = (char[]) seedSource;
            Object dataSource;
            if (data != null) {
                // branchSeed is recomputed from branchState here and again for the key, so the
                // second assignment is the one that remains.
                branchSeed = (branchState + 27) % 128;
                dataSource = data.toCharArray();
            } else {
                dataSource = data;
            }
            char[] dataChars = (char[]) dataSource;
            Object keySource;
            if (keyText != null) {
                branchSeed = (branchState + 57) % 128;
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            // The bundle carries loop state: its AuthenticatorChallengeData field is the current
            // output position, and its getDisplayName field is read after the reflected calls that
            // receive the bundle.
            createTestBundle bundle = new createTestBundle();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyState = new char[keyLength];
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(keyChars, 0, keyState, 0, keyLength);
            seed[0] ^= mask;
            keyState[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            // The position starts at 0 and advances only at the end of each pass, after all four
            // reflected calls.
            bundle.AuthenticatorChallengeData = 0;
            while (bundle.AuthenticatorChallengeData < dataLength) {
                Map<Integer, Object> cache;
                int firstIndex;
                try {
                    Object[] args = {bundle};
                    // Each reflected Method is looked up once under a fixed integer key and reused
                    // from the shared cache for later characters and later decodes.
                    cache = PendingRequest.methodCache;
                    Object method = cache.get(-966754246);
                    if (method == null) {
                        Class cls = (Class) PendingRequest.loadClass(android.os.Process.getGidForName("") + 231,
                                MotionEvent.axisFromString("") + 34, (char) (45198 - TextUtils.indexOf("", "")));
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) lengthSeed;
                        Object[] nameOut = new Object[1];
                        // With a zero length seed the name is a single character; see
                        // decodeMethodName.
                        decodeMethodName(lengthSeed, indexSeed, (byte) (indexSeed | 0x19), nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class);
                        cache.put(-966754246, method);
                    }
                    // Supplies the index into keyState that is read for this position.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the reflection wrapper so that the invoked method's own exception
                    // propagates; a throwable without a cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {bundle};
                    Object method = cache.get(1837451234);
                    if (method == null) {
                        int classIndex = Color.alpha(0) + 1926;
                        int classLength = TextUtils.lastIndexOf("", '0', 0) + 34;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) PendingRequest.loadClass(classIndex, classLength,
                                (char) (31053
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)));
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) lengthSeed;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(lengthSeed, indexSeed, (byte) (indexSeed | 0x1b), nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class);
                        cache.put(1837451234, method);
                    }
                    // Supplies the index whose seed and keyState entries are rewritten at the end
                    // of this pass.
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Reads the seed cyclically over its first four entries by position and scales the
                // entry by 32718 before passing it on.
                int seedProduct = seed[bundle.AuthenticatorChallengeData % 4] * 32718;
                char keyChar = keyState[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = seedProduct;
                    args[0] = bundle;
                    // The third call gets the bundle, the scaled seed and the key char; its return
                    // value is not used, so its effect is whatever it leaves in the bundle.
                    Object method = cache.get(1283650559);
                    if (method == null) {
                        int classIndex = 1000 - TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) PendingRequest.loadClass(classIndex,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 32,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 41461));
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) lengthSeed;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(lengthSeed, indexSeed, (byte) indexSeed, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = cls.getMethod(methodName, parameterTypes);
                        cache.put(1283650559, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fourth call combines the scaled seed at secondIndex with the key char at
                // firstIndex into the replacement key char.
                int secondProduct = seed[secondIndex] * 32718;
                char secondKeyChar = keyState[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondKeyChar;
                    args[0] = secondProduct;
                    Object method = cache.get(-607489396);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) PendingRequest.loadClass(2792
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                67 - View.resolveSizeAndState(0, 0, 0),
                                (char) (57242 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = cls.getMethod("", parameterTypes);
                        cache.put(-607489396, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes the new key char and the bundle's mixed char back at secondIndex, so
                // later positions depend on earlier ones.
                keyState[secondIndex] = charValue;
                char mixed = seed[secondIndex] = bundle.getDisplayName;
                int position = bundle.AuthenticatorChallengeData;
                // Each static is XORed with the same long constant, the whole result is a long,
                // and the final (int) and (char) casts keep only its low 16 bits as the output
                // char.
                decoded[position] = (char) (int) (mixed ^ dataChars[position] ^ (getAuthenticatorChallengeData ^ 0xa023e07ffc64258cL)
                        ^ (int) (AuthenticatorChallengeData ^ 0xa023e07ffc64258cL)
                        ^ (char) (int) (getId ^ 0xa023e07ffc64258cL));
                bundle.AuthenticatorChallengeData = position + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, including checked ones, without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name from {@link #decodeKey} and stores it in {@code out[0]}.
     */
    private static void decodeMethodName(byte lengthSeed, int indexSeed, byte startValue, Object[] out) {
        // Builds lengthSeed * 3 + 1 bytes: the first is startValue * 2 + 68, and each following
        // byte subtracts the next decodeKey byte from the previous value. Every call passes a
        // lengthSeed of 0, so last is 0, one byte is written and decodeKey is never read.
        int value = startValue * 2 + 68;
        int index = 4 - indexSeed * 4;
        byte[] source = decodeKey;
        int last = lengthSeed * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        // A null decodeKey negates the start value and moves the read index on by one.
        if (source == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor places each byte in a char's low 8 bits with a zero high
                // byte, so a byte of -1 becomes char 255 and not a negative value.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -source[index] + value;
            index++;
        }
    }

    /**
     * Leaves decodeKey empty rather than null, so decodeMethodName keeps its non-null start value.
     */
    static void initKeyData() {
        decodeKey = new byte[]{};
        keyOffset = 70;
    }

    /**
     * Returns the instance built by the constructor; the counter update touches only the static
     * writeToParcel.
     */
    public final DomainInfo getDisplayName() {
        int counter = getDisplayName + 79;
        writeToParcel = counter % 128;
        DomainInfo device;
        if (counter % 2 == 0) {
            device = this.currentDevice;
            int unused = 16 / 0;
        } else {
            device = this.currentDevice;
        }
        return device;
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable leaves here unchanged. The
     * RuntimeException return type lets callers write throw rethrow(e), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
