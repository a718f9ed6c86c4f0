/*
 * Turns the outcome of a requirements check into one terminal event on a shared SingleSubject.
 * onResult emits the first non-null display name in the result map as success. Failing that, it
 * emits an AuthError picked by the first non-null result type: cancelled by user or general
 * passcode error. onInvalidData and onFailure emit errors directly, and only onResult then
 * finishes the UiPresenter. Error messages come from decryptString, which runs a 16-round Feistel
 * cipher over packed ints with keys from keyTable. Its helpers are found by reflection and cached
 * in PendingRequest.methodCache. Static counters stepped modulo 128 in many methods are shared by
 * all instances.
 */
package com.lannono.sdk.internal;

import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

import io.reactivex.subjects.SingleSubject;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public final class CollectionDetails implements DataCollectorRequirementData$Creator {
    /**
     * Host whose session is accessed in onResult after the subject has been completed.
     */
    @NonNull
    private final AuthHost authenticator;
    /**
     * Finished by onResult once the outcome has been emitted; the error callbacks leave it open.
     */
    @NonNull
    private final UiPresenter presenter;
    /**
     * The caller's single-shot result channel; as an RxJava SingleSubject it delivers only its
     * first terminal event to subscribers.
     */
    @NonNull
    private final SingleSubject subject;

    /**
     * Delta table read by decodeText, filled together with seedValue in initBytes.
     */
    public static byte[] sourceBytes = null;
    public static int seedValue = 0;
    /**
     * Raw key words that decryptString converts through a reflected method before use; any
     * decrypted block reads keys[16] and keys[17], so at least 18 entries are needed then.
     */
    private static int[] keyTable;
    /**
     * stateA, stateB, sequenceA and sequenceB are static counters kept in 0..127 by the modulo 128
     * updates, shared by every instance and thread without locking.
     */
    private static int stateA;
    private static int stateB;
    private static int sequenceA;
    private static int sequenceB;

    static {
        // Tables are filled before the counters are reset, so decodeText and decryptString have
        // their inputs from class load on.
        initBytes();
        stateA = 0;
        stateB = 1;
        sequenceA = 0;
        sequenceB = 1;
        initKeys();
        Process.getThreadPriority(0);
        ViewConfiguration.getZoomControlsTimeout();
        int i = sequenceA + 7;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Nullable
    private static RequirementResultType findResultType(@Nullable RequirementsCombinationResult result) {
        sequenceB = (sequenceA + 25) % 128;
        if (result != null && !result.getResultMap().isEmpty()) {
            Iterator<Map.Entry<String, RequirementResult>> it = result.getResultMap().entrySet().iterator();
            while (it.hasNext()) {
                int next = sequenceB + 115;
                sequenceA = next % 128;
                Map.Entry<String, RequirementResult> next2;
                if (next % 2 != 0) {
                    next2 = it.next();
                    Object value = next2.getValue();
                    int unused = 70 / 0;
                    if (value == null) {
                        continue;
                    }
                } else {
                    next2 = it.next();
                    if (next2.getValue() == null) {
                        continue;
                    }
                }
                // Entries with a null type are passed over, so a later entry can still decide the
                // error chosen in resolveResult.
                if (next2.getValue().getResultType() != null) {
                    return next2.getValue().getResultType();
                }
            }
        }
        return null;
    }

    @Override
    public final void onInvalidData(String str) {
        // Maps invalid data to CallsignError.INVALID_DATA with the raw text as message; unlike
        // onResult it does not finish the presenter.
        sequenceB = (sequenceA + 1) % 128;
        this.subject.onError(buildError(CallsignError.INVALID_DATA, str));
        sequenceB = (sequenceA + 23) % 128;
    }

    @Override
    public final void onFailure(@Nullable String str) {
        sequenceA = (sequenceB + 101) % 128;
        // The error is built by AuthError.fromMessage instead of buildError, so no CallsignError
        // is chosen at this point.
        this.subject.onError(AuthError.fromMessage(str));
        sequenceA = (sequenceB + 89) % 128;
    }

    @Override
    public final void onResult(@NonNull RequirementsCombinationResult requirementsCombinationResult) {
        sequenceB = (sequenceA + 21) % 128;
        // Order matters: the subject is completed first, then the session is accessed, then the
        // presenter is finished.
        resolveResult(this.subject, requirementsCombinationResult);
        this.authenticator.session.getId();
        this.presenter.finish();
        sequenceB = (sequenceA + 9) % 128;
    }

    @Nullable
    private static String findDisplayName(@Nullable RequirementsCombinationResult requirementsCombinationResult) {
        sequenceA = (sequenceB + 77) % 128;
        if (requirementsCombinationResult != null && !requirementsCombinationResult.getResultMap().isEmpty()) {
            Iterator<Map.Entry<String, RequirementResult>> it = requirementsCombinationResult.getResultMap().entrySet().iterator();
            while (it.hasNext()) {
                int next = sequenceB + 89;
                sequenceA = next % 128;
                if (next % 2 != 0) {
                    it.next().getValue();
                    throw null;
                }
                Map.Entry<String, RequirementResult> next2 = it.next();
                if (next2.getValue() != null && next2.getValue().getDisplayName() != null) {
                    return next2.getValue().getDisplayName();
                }
            }
        }
        int i = sequenceA + 61;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Emits exactly one event: success with a display name if any entry has one, so a name wins
     * over any type. Otherwise CANCELLED gives PASSCODE_CANCELLED_BY_USER, and any other type,
     * null included, gives PASSCODE_ERROR. Example: one entry with type CANCELLED and no display
     * name ends in onError with PASSCODE_CANCELLED_BY_USER.
     */
    private static void resolveResult(@NonNull SingleSubject singleSubject, @Nullable RequirementsCombinationResult requirementsCombinationResult) {
        String findDisplayName = findDisplayName(requirementsCombinationResult);
        if (findDisplayName != null) {
            singleSubject.onSuccess(findDisplayName);
            int i = sequenceA + 119;
            sequenceB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
        RequirementResultType findResultType = findResultType(requirementsCombinationResult);
        if (findResultType == RequirementResultType.CANCELLED) {
            CallsignError callsignError = CallsignError.PASSCODE_CANCELLED_BY_USER;
            int[] iArr = {};
            int length = TextUtils.indexOf("", '0') + 27;
            Object[] objArr2 = new Object[1];
            decryptString(iArr, length, objArr2);
            // decryptString leaves its text in slot 0 of the one-element array; it is interned
            // before becoming the error message.
            singleSubject.onError(buildError(callsignError, ((String) objArr2[0]).intern()));
            return;
        }
        CallsignError callsignError2 = CallsignError.PASSCODE_ERROR;
        int[] iArr2 = {};
        // getAbsoluteGravity(0, 0) returns 0 because no relative flag is set, so the decrypted
        // message keeps 32 chars.
        int length = 32 - Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr3 = new Object[1];
        decryptString(iArr2, length, objArr3);
        singleSubject.onError(buildError(callsignError2, ((String) objArr3[0]).intern()));
        sequenceB = (sequenceA + 65) % 128;
    }

    /**
     * The message is written straight into the builder's field before build, so a null message is
     * stored as is.
     */
    private static AuthError buildError(@NonNull CallsignError callsignError, @Nullable String str) {
        AuthError.Builder builder = new AuthError.Builder(callsignError);
        builder.message = str;
        AuthError error = builder.build();
        int i = sequenceA + 95;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return error;
    }

    /**
     * The three collaborators are stored without checks; the subject given here is the one every
     * callback completes.
     */
    public CollectionDetails(@NonNull AuthHost authenticatorContext, @NonNull UiPresenter uiPresenter, @NonNull SingleSubject singleSubject) {
        this.authenticator = authenticatorContext;
        this.presenter = uiPresenter;
        this.subject = singleSubject;
    }

    /**
     * Replaces keyTable with a fresh array; decryptString reads it again on every call.
     */
    static void initKeys() {
        keyTable = new int[]{};
    }

    /**
     * Called once from the static initializer, before initKeys.
     */
    static void initBytes() {
        sourceBytes = new byte[]{};
        seedValue = 112;
    }

    /**
     * Expands sourceBytes into a short name used for a reflective method lookup.
     */
    private static void decodeText(byte offset, short length, int start, Object[] outCheckArray) {
        byte[] source = sourceBytes;
        // The output holds 4*length+1 bytes because the loop stops when the write index reaches
        // 4*length: length 2 gives 9 bytes.
        int i = length * 4;
        int i5 = offset + 4;
        // The first byte is start*4+65; each later byte adds the next source entry, read from
        // offset+5 onward, to the previous byte.
        int i2 = start * 4 + 65;
        byte[] bArr = new byte[i + 1];
        int i3 = -1;
        // With a null table the starting byte becomes offset+4+4*length instead of start*4+65.
        if (source == null) {
            i3 = -1;
            i2 = i5 + i;
        }
        while (true) {
            i3++;
            bArr[i3] = (byte) i2;
            i5++;
            if (i3 == i) {
                // The hibyte-0 String constructor widens each byte to a char with a zero high
                // byte, so bytes map one-to-one to chars.
                outCheckArray[0] = new String(bArr, 0);
                return;
            }
            i2 = source[i5] + i2;
        }
    }

    /**
     * Decrypts a block-ciphered string into outCheckArray[0]; the key conversion and round
     * functions are resolved reflectively and cached in PendingRequest.methodCache.
     */
    private static void decryptString(int[] _cInts, int _cLength, Object[] outCheckArray) {
        // Any throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            CipherState cipherState = new CipherState();
            char[] _cChars = new char[4];
            char[] _cTextBytes = new char[_cInts.length * 2];
            // The first pass converts each key word through the cached method, but only its length
            // is used below, as keyLength.
            int[] keyTable0Copy = keyTable;
            if (keyTable0Copy != null) {
                int[] converted = new int[keyTable0Copy.length];

                for (int i = 0; i < keyTable0Copy.length; i++) {
                    stateA = ((stateB + 19) % 128);
                    int intValue;
                    try {
                        Object[] objArr = new Object[1];
                        objArr[0] = keyTable0Copy[i];
                        // The Method is looked up once under a fixed integer key and reused by
                        // later calls; the class comes from PendingRequest.resolveClass and the
                        // name from decodeText.
                        Map<Integer, Object> map = PendingRequest.methodCache;
                        Integer hashCode = -787639420;
                        Object obj = map.get(hashCode);
                        if (obj == null) {
                            int l = KeyEvent.getDeadChar(0, 0) + 2245;
                            int i2 = 33 - View.combineMeasuredStates(0, 0);
                            long elapsedCpuTime = Process.getElapsedCpuTime();
                            // The char argument is 16320 minus the sign of elapsed CPU time, so
                            // 16319 whenever CPU time is positive, matching the second pass.
                            Class<?> proxy = (Class) PendingRequest.resolveClass(l, i2,
                                    (char) (16320 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte b = (byte) -1;
                            byte b3 = (byte) (b + 1);
                            Object[] objArr2 = new Object[1];
                            decodeText(b, b3, (byte) b3, objArr2);
                            Class<?>[] parameterTypes = {Integer.TYPE};
                            String name = (String) objArr2[0];
                            obj = proxy.getMethod(name, parameterTypes);
                            map.put(hashCode, obj);
                        }
                        Method method = (Method) obj;
                        Integer num = (Integer) method.invoke(null, objArr);
                        intValue = num.intValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                    converted[i] = intValue;
                }
                keyTable0Copy = converted;
            }

            int keyLength = keyTable0Copy.length;
            int[] keys = new int[keyLength];
            // The second pass repeats the same conversion, keeping the values this time; both
            // passes have the same length, so keys receives all of them.
            int[] keyTable3Copy = keyTable;
            if (keyTable3Copy != null) {
                int[] keyTable2Copy = new int[keyTable3Copy.length];

                for (int i3 = 0; i3 < keyTable2Copy.length; i3++) {
                    int intValue;
                    try {
                        Object[] objArr = new Object[1];
                        int keyTable3CopyElement = keyTable3Copy[i3];
                        objArr[0] = Integer.valueOf(keyTable3CopyElement);
                        Map<Integer, Object> map = PendingRequest.methodCache;
                        Integer hashCode = -787639420;
                        Object obj = map.get(hashCode);
                        if (obj == null) {
                            int i4 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            int id2 = TextUtils.indexOf("", "", 0);
                            int l = View.MeasureSpec.getMode(0) + 16319;
                            Class<?> proxy = (Class) PendingRequest.resolveClass(2245 - i4, id2 + 33, (char) l);
                            byte b = (byte) -1;
                            byte b3 = (byte) (b + 1);
                            Object[] objArr2 = new Object[1];
                            decodeText(b, b3, (byte) b3, objArr2);
                            Class<?>[] parameterTypes = {Integer.TYPE};
                            String name = (String) objArr2[0];
                            obj = proxy.getMethod(name, parameterTypes);
                            map.put(hashCode, obj);
                        }
                        Method method = (Method) obj;
                        Integer num = (Integer) method.invoke(null, objArr);
                        intValue = num.intValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                    keyTable2Copy[i3] = intValue;
                }
                keyTable3Copy = keyTable2Copy;
            }
            System.arraycopy(keyTable3Copy, 0, keys, 0, keyLength);

            // The index is advanced by the reflectively resolved method at the end of each block.
            for (cipherState.index = 0; cipherState.index < _cInts.length; ) {
                stateA = ((stateB + 15) % 128);
                // Two ints are split into four 16-bit halves and rebuilt into 32-bit left and
                // right words equal to those ints.
                _cChars[0] = (char) (_cInts[cipherState.index] >> 16);
                _cChars[1] = (char) _cInts[cipherState.index];
                _cChars[2] = (char) (_cInts[cipherState.index + 1] >> 16);
                _cChars[3] = (char) _cInts[cipherState.index + 1];
                cipherState.left = (_cChars[0] << '\u0010') + _cChars[1];
                cipherState.right = (_cChars[2] << '\u0010') + _cChars[3];
                // Keys are transformed before the rounds and again after output, so the schedule
                // changes per block and blocks must run in order.
                CipherState.transformKeys(keys);
                // Sixteen Feistel rounds: left is XORed with keys[i7] and mixed, the reflected
                // round function combines it with the state, then the halves swap with right
                // taking the round result.
                for (int i7 = 0; i7 < 16; i7++) {
                    cipherState.left ^= keys[i7];
                    int id3 = CipherState.mix(cipherState.left);
                    try {
                        Object[] objArr3 = new Object[4];
                        objArr3[3] = cipherState;
                        objArr3[2] = cipherState;
                        objArr3[1] = id3;
                        objArr3[0] = cipherState;
                        Map<Integer, Object> map2 = PendingRequest.methodCache;
                        Integer hashCode2 = -27689140;
                        Object obj3 = map2.get(hashCode2);
                        if (obj3 == null) {
                            byte b5 = (byte) KeyEvent.getModifierMetaStateMask();
                            Class<?> proxy2 = (Class) PendingRequest.resolveClass(59 - b5, KeyEvent.getDeadChar(0, 0) + 41,
                                    (char) (11464 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                            Class<?>[] parameterTypes2 = {Object.class, Integer.TYPE, Object.class, Object.class};
                            obj3 = proxy2.getMethod("", parameterTypes2);
                            map2.put(hashCode2, obj3);
                        }
                        Method method2 = (Method) obj3;
                        int i8 = (Integer) method2.invoke(null, objArr3);
                        cipherState.left = cipherState.right;
                        cipherState.right = i8;
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        } else {
                            throw th3;
                        }
                    }
                }
                // Undoes the last swap and XORs with the final two keys: right becomes old left
                // XOR keys[16], left becomes old right XOR keys[17].
                int i11 = cipherState.left;
                int i12 = cipherState.right;
                cipherState.right = i11 ^ keys[16];
                cipherState.left = i12 ^ keys[17];
                _cChars[0] = (char) (cipherState.left >>> 16);
                _cChars[1] = (char) cipherState.left;
                _cChars[2] = (char) (cipherState.right >>> 16);
                _cChars[3] = (char) cipherState.right;
                CipherState.transformKeys(keys);
                // Input at index and index+1 fills chars index*2 through index*2+3, so index+1
                // must stay inside _cInts.
                _cTextBytes[cipherState.index * 2] = _cChars[0];
                _cTextBytes[(cipherState.index * 2) + 1] = _cChars[1];
                _cTextBytes[(cipherState.index * 2) + 2] = _cChars[2];
                _cTextBytes[(cipherState.index * 2) + 3] = _cChars[3];

                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = cipherState;
                    objArr[0] = cipherState;
                    Map<Integer, Object> map = PendingRequest.methodCache;
                    Integer hashCode = -214432169;
                    Object obj = map.get(hashCode);
                    if (obj == null) {
                        Class<?> proxy = (Class) PendingRequest.resolveClass(2104 - TextUtils.indexOf("", '0'),
                                KeyEvent.getDeadChar(0, 0) + 66, (char) View.combineMeasuredStates(0, 0));
                        byte b = (byte) -1;
                        byte b3 = (byte) (b + 1);
                        Object[] objArr2 = new Object[1];
                        decodeText(b, b3, (byte) (b3 + 1), objArr2);
                        Class<?>[] parameterTypes = {Object.class, Object.class};
                        String name = (String) objArr2[0];
                        obj = proxy.getMethod(name, parameterTypes);
                        map.put(hashCode, obj);
                    }
                    Method method = (Method) obj;
                    method.invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw th;
                    }
                }
            }
            // _cLength picks how many decrypted chars are kept; it must not exceed twice the int
            // count, or the String constructor throws.
            String str = new String(_cTextBytes, 0, _cLength);
            stateB = (stateA + 101) % 128;
            outCheckArray[0] = str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The generic cast lets any Throwable, checked ones included, leave undeclared; it never
     * returns, and the return type only allows callers to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
