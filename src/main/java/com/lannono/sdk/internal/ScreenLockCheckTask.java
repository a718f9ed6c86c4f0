package com.lannono.sdk.internal;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class ScreenLockCheckTask extends SelectionDataType {

    @NonNull
    private final FeatureFlagsState flags;

    @NonNull
    private final Stopwatch timing;

    public ScreenLockCheckTask(@NonNull FeatureFlagsState flags) {
        this.flags = flags;
        // Ensures the shared defaults are initialised.
        CallsignDefaults defaults = CallsignDefaults.Holder.INSTANCE;
        this.timing = new Stopwatch();
    }

    @Override
    @NonNull
    public final String describe() {
        sequence = (counter + 73) % 128;
        Object[] objArr = new Object[1];
        decryptString("", 9 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)), objArr);
        String intern = ((String) objArr[0]).intern();
        counter = (sequence + 37) % 128;
        return intern;
    }

    private BooleanValue createBooleanValue() {
        counter = (sequence + 89) % 128;
        BooleanValue displayValue;
        try {
            displayValue = BooleanValue.ofValue(((Boolean) this.flags.flagOne.blockingGet()).booleanValue());
        } catch (DataCollectionException e) {
            StringBuilder sb = new StringBuilder();
            Object[] objArr = new Object[1];
            decryptString("", 19 + (ViewConfiguration.getJumpTapTimeout() >> 16), objArr);
            return BooleanValue.ofError(sb.append(((String) objArr[0]).intern()).append(e).toString());
        }
        int i = sequence + 95;
        counter = i % 128;
        if (i % 2 != 0) {
            int unused = 92 / 0;
        }
        return displayValue;
    }

    @Override
    public final void execute(@NonNull TaskScheduler eventHandler) {
        counter = (sequence + 109) % 128;
        this.timing.startMillis = SystemClock.uptimeMillis();
        eventHandler.putValue(createBooleanValue());
        eventHandler.putDuration(describe(), SystemClock.uptimeMillis() - this.timing.startMillis);
        int i = sequence + 35;
        counter = i % 128;
        if (i % 2 != 0) {
            int unused = 45 / 0;
        }
    }

    @Override
    public final Object call() {
        int i = sequence + 113;
        counter = i % 128;
        if (i % 2 != 0) {
            createBooleanValue();
            throw null;
        }
        BooleanValue createBooleanValue = createBooleanValue();
        int i1 = counter + 3;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return createBooleanValue;
    }

    static void initKeys() {
        keyA = '\u9f72';
        keyB = '\uf2a5';
        keyC = '\u25b5';
        keyD = '\ud28c';
    }

    // Decodes an obfuscated string of the given length into objArr[0].
    private static void decryptString(String n, int i, Object[] objArr) {
        try {
            Object obj;
            if (n != null) {
                stateNext = (stateIndex + 67) % 128;
                char[] charArray = n.toCharArray();
                stateNext = (stateIndex + 109) % 128;
                obj = charArray;
            } else {
                obj = n;
            }
            char[] cArr = (char[]) obj;
            DecodeState cursor = new DecodeState();
            char[] cArr2 = new char[cArr.length];
            cursor.index = 0;
            char[] cArr3 = new char[2];
            while (true) {
                int i2 = cursor.index;
                if (i2 < cArr.length) {
                    cArr3[0] = cArr[i2];
                    cArr3[1] = cArr[i2 + 1];
                    int i3 = 58224;
                    int i4 = 0;
                    while (i4 < 16) {
                        char c = cArr3[1];
                        char c2 = cArr3[0];
                        Map<Integer, Object> map;
                        char next;
                        try {
                            Object[] objArr2 = new Object[4];
                            objArr2[3] = (int) keyC;
                            objArr2[2] = c2 >>> 5;
                            objArr2[1] = c2 + i3 ^ (c2 << 4) + (char) (int) (keyB ^ 0xe815a376680cf0a8L);
                            objArr2[0] = (int) c;
                            map = PendingRequest.methodCache;
                            Object obj2 = map.get(419460076);
                            if (obj2 == null) {
                                obj2 = ((Class) PendingRequest.loadClass(101 - View.combineMeasuredStates(0, 0), 41 - View.MeasureSpec.getSize(0), (char) ((ViewConfiguration.getTouchSlop() >> 8) + 4078))).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                                map.put(419460076, obj2);
                            }
                            next = (Character) ((Method) obj2).invoke(null, objArr2);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        cArr3[1] = next;
                        char c3 = cArr3[0];
                        char c4;
                        try {
                            Object[] objArr3 = new Object[4];
                            objArr3[3] = (int) keyA;
                            objArr3[2] = next >>> 5;
                            objArr3[1] = next + i3 ^ (next << 4) + (char) (int) (keyD ^ 0xe815a376680cf0a8L);
                            objArr3[0] = (int) c3;
                            Object obj3 = map.get(419460076);
                            if (obj3 == null) {
                                obj3 = ((Class) PendingRequest.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 101, 41 + View.MeasureSpec.getSize(0), (char) (4078 - KeyEvent.getDeadChar(0, 0)))).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                                map.put(419460076, obj3);
                            }
                            c4 = (Character) ((Method) obj3).invoke(null, objArr3);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 == null) {
                                throw th2;
                            }
                            throw cause2;
                        }
                        cArr3[0] = c4;
                        i3 -= 40503;
                        i4++;
                    }
                    int i6 = cursor.index;
                    cArr2[i6] = cArr3[0];
                    cArr2[i6 + 1] = cArr3[1];
                    try {
                        Object[] objArr4 = {cursor, cursor};
                        Map<Integer, Object> map2 = PendingRequest.methodCache;
                        Object obj5 = map2.get(-1648063615);
                        if (obj5 == null) {
                            float length = PointF.length(0.0f, 0.0f);
                            Class target = (Class) PendingRequest.loadClass(263 - TextUtils.getOffsetBefore("", 0), 55 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), (char) (-1 - MotionEvent.axisFromString("")));
                            Object[] nameHolder = new Object[1];
                            decodeBytes((byte) 0, (short) ((byte) 0), (byte) 0, nameHolder);
                            obj5 = target.getMethod((String) nameHolder[0], Object.class, Object.class);
                            map2.put(-1648063615, obj5);
                        }
                        ((Method) obj5).invoke(null, objArr4);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                    stateIndex = (stateNext + 35) % 128;
                } else {
                    objArr[0] = new String(cArr2, 0, i);
                    return;
                }
            }
        } catch (Throwable th4) {
            throw rethrow(th4);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static void initStrings() {
        encodedBytes = new byte[]{};
        keyOffset = 97;
    }

    // Builds a string from encodedBytes into result[0].
    private static void decodeBytes(int seed, short offset, int count, Object[] result) {
        int value = 119 - seed * 3;
        int index = 4 - offset * 4;
        byte[] source = encodedBytes;
        int length = 1 - count * 2;
        byte[] out = new byte[length];
        int pos;
        if (source == null) {
            int step = index;
            index++;
            value += step;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value += delta;
            pos = nextPos;
        }
    }

    public static byte[] encodedBytes = null;
    public static int keyOffset = 0;
    private static char keyA = '\u0000';
    private static char keyB = '\u0000';
    private static char keyC = '\u0000';
    private static char keyD = '\u0000';
    private static int stateIndex = 0;
    private static int stateNext = 1;
    private static int counter = 0;
    private static int sequence = 1;

    static {
        initStrings();
        initKeys();
        TextUtils.lastIndexOf("", '0');
        counter = (sequence + 61) % 128;
    }
}
