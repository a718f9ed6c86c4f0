package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Nullable
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.common.domain.bus.AccountActivatedEvent
import com.lannono.sdk.common.domain.bus.ErrorEvent
import java.lang.reflect.Method

/**
 * Manages the SDK activation state and its persistence.
 */
open class ActivationFlow(
    private val PinChallenge: ActivationClient,
    private val usernameAvailability: UsernameAvailability,
    private val AuthenticatorChallenge: SdkEventBus,
    private val registrationFlow: RegistrationFlow
) {

    /**
     * Stays null until setSessionToken runs; onActivationResult reads it, and outside release
     * builds a null value there throws.
     */
    @Nullable
    private var sessionToken: String? = null

    /**
     * getInstance is called first in init, and getLogger then supplies the logger used by
     * markNotActivated, onActivationResult and updateRecording.
     */
    private val logger: EventLogger

    init {
        SdkComponents.getInstance()
        logger = SdkComponents.getLogger()
    }

    /**
     * Marks the SDK as not activated.
     */
    fun markNotActivated() {
        // Logs event 1061 before the state changes.
        logger.log(LogEvent(1061, decrypt("", -TextUtils.indexOf("", '0')).intern()))
        usernameAvailability.updateState(CallsignSdkState.NOT_ACTIVATED)
    }

    /**
     * Activates with the stored session token and reports the outcome
     * to the callback and the event bus.
     *
     * @param data  the activation callback
     */
    fun onActivationResult(data: ActivationHandler.Callback) {
        // Copied to a local so the null check and the activate call use the same value.
        val token = sessionToken
        val message = decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern()
        val hasToken = token != null
        // Outside release builds a missing session token is an assertion failure.
        val appInfo = AppInfoHolder.applicationInfo
        // Release only when application info is known and FLAG_DEBUGGABLE is clear; null
        // application info counts as non-release, so the check still runs.
        val isRelease = appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        if (!isRelease && !hasToken) {
            throw AssertionError(message)
        }

        // In release builds a null token reaches activate without any check.
        val success = PinChallenge.activate(token)
        val length = PointF.length(0.0f, 0.0f)
        // Event 1062 carries the decoded message with the activation result appended.
        logger.log(
            LogEvent(
                1062,
                decrypt("", 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).intern() + success
            )
        )

        // On success, notifySuccess sets the state and calls onSuccess before
        // AccountActivatedEvent is posted; on failure, onError runs before the ErrorEvent with
        // ACCOUNT_ACTIVATION_ERROR is posted.
        if (success) {
            notifySuccess(data)
            AuthenticatorChallenge.post(AccountActivatedEvent())
        } else {
            data.onError(decrypt("", Color.alpha(0) + 1).intern())
            AuthenticatorChallenge.post(
                ErrorEvent.create(
                    CallsignError.ACCOUNT_ACTIVATION_ERROR,
                    decrypt("", ((Process.getThreadPriority(0) + 20) shr 6) + 1).intern()
                )
            )
        }
    }

    /**
     * Outside release builds, checks that preferences exist, then sets ACTIVATED before calling
     * onSuccess, so the callback already sees the new state.
     */
    private fun notifySuccess(data: ActivationHandler.Callback) {
        val prefs = usernameAvailability.preferences
        val ctx = AppInfoHolder.applicationInfo
        val isRelease = ctx != null && (ctx.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        if (!(isRelease || prefs != null)) {
            throw AssertionError("Required precondition is false")
        }

        usernameAvailability.updateState(CallsignSdkState.ACTIVATED)
        data.onSuccess()
    }

    /**
     * Stores the session token used by the next activation.
     */
    fun setSessionToken(token: String) {
        // Replaces any earlier token; nothing here clears it after activation, so a later
        // onActivationResult uses the same token again.
        sessionToken = token
    }

    /**
     * Restores the SDK state from shared preferences.
     */
    fun restoreState() {
        val availability = usernameAvailability
        val hasPreferences = availability.preferences != null
        // Outside release builds missing values are assertion failures.
        val ctx = AppInfoHolder.applicationInfo
        val isRelease = ctx != null && (ctx.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        if (!isRelease && !hasPreferences) {
            throw AssertionError("Required value is null")
        }

        // If STATE_KEY is absent, the name of DEFAULT_STATE is returned, so a first run restores
        // DEFAULT_STATE.
        val stateName = availability.preferences!!.getString("STATE_KEY", UsernameAvailability.DEFAULT_STATE.toString())
        // Application info is read again after the preferences read, and the debuggable check is
        // repeated for the returned name.
        val ctxAfterRead = AppInfoHolder.applicationInfo
        val isReleaseAfterRead =
            ctxAfterRead != null && (ctxAfterRead.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        if (!isReleaseAfterRead && stateName == null) {
            throw AssertionError("Required value is null")
        }

        // Assigns state directly rather than through updateState, then logs event 1051 through the
        // availability's own eventLogger instead of this class's logger.
        availability.state = CallsignSdkState.toCallsignSdkState(stateName!!)
        availability.eventLogger!!.log(LogEvent(1051, "SDK state restored to ${availability.state}"))
    }

    /**
     * Resets the SDK state to initialization required.
     */
    fun reset() {
        usernameAvailability.updateState(CallsignSdkState.INITIALIZATION_REQUIRED)
    }

    /**
     * In every case, cancels the registration flow first, logs event 1063 with the flag, sets the
     * bus back to INITIAL_STATE and refreshes the components; recording starts only when enable is
     * true.
     */
    fun updateRecording(enable: Boolean) {
        registrationFlow.cancel()
        logger.log(
            LogEvent(1063, decrypt("", 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern() + enable)
        )

        if (enable) {
            PinChallenge.startRecording()
        }

        AuthenticatorChallenge.state = SdkEventBus.INITIAL_STATE

        SdkComponents.getInstance().refresh()
    }

    companion object {
        /**
         * Byte table that decodeName walks to build method names.
         */
        @JvmField
        val nameTable: ByteArray? = byteArrayOf()

        /**
         * Only its low three bits are used, as the seed for the first method name in decrypt.
         */
        @JvmField
        val nameSeed: Int = 193

        /**
         * Used twice: XORed with a second constant to key prepare, and passed as the third
         * argument to the per-character method.
         */
        private const val CIPHER_KEY = 4694873022536638419L

        /**
         * Decodes an encoded string literal; each character is transformed
         * by methods resolved reflectively and cached in [PendingRequest.methodCache].
         */
        private fun decrypt(encoded: String?, key: Int): String {
            // prepare returns a char array whose first four chars act as a prefix; from index 4
            // on, each char is XORed with the prefix char at index % 4 and replaced by the result
            // of a reflective call. Only the chars after the prefix are returned, so a seven-char
            // array gives a three-char string.
            val chars = encoded?.toCharArray()
            val state = StringCipherState()
            val decoded = StringCipherState.prepare(CIPHER_KEY xor 0xaf93425965e124f8uL.toLong(), chars, key)
            state.position = 4
            val cache = PendingRequest.methodCache
            while (state.position < decoded.size) {
                val index = state.position
                state.offset = index - 4
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val offset = state.offset.toLong()

                val value = try {
                    val args = arrayOf<Any?>(mixed, offset, CIPHER_KEY)
                    // Each method is cached under a fixed integer id, so the reflective lookup
                    // happens only on the first call.
                    var method = cache[399147192]
                    if (method == null) {
                        val classId = TextUtils.indexOf("", "", 0) + 1000
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val target = PendingRequest.resolveClass(
                            classId,
                            32 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (Gravity.getAbsoluteGravity(0, 0) + 41461).toChar()
                        ) as Class<*>
                        val seed = (nameSeed and 7).toByte()
                        val negated = (-seed).toByte()
                        val name = decodeName(seed.toInt(), negated.toInt(), (negated + 1).toByte().toInt())
                        method = target.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[399147192] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the target in InvocationTargetException;
                    // rethrowing the cause passes on the original exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[index] = value

                try {
                    // The loop never advances state.position itself, so the loop ends only if this
                    // call moves it forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[606348293]
                    if (method == null) {
                        val target = PendingRequest.resolveClass(
                            2244 - MotionEvent.axisFromString(""),
                            33 - (ViewConfiguration.getTouchSlop() shr 8),
                            (KeyEvent.normalizeMetaState(0) + 16319).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val negated = (seed - 1).toByte()
                        val name = decodeName(seed.toInt(), negated.toInt(), (negated + 1).toByte().toInt())
                        method = target.getMethod(name, Any::class.java, Any::class.java)
                        cache[606348293] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Skips the four prefix chars, giving decoded.size - 4 chars.
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds a reflective method name from [nameTable].
         */
        private fun decodeName(base: Int, start: Int, half: Int): String {
            // The output has 1 - 2*half bytes. The first byte comes from base, and each later byte
            // is the previous value minus the next table entry, starting after index start + 4;
            // for half = -2 the loop runs four times and gives five bytes.
            var value = 101 - base * 4
            val table = nameTable
            val doubled = half * 2
            var tableIndex = start + 4
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            if (table == null) {
                value = -value + last
            }
            var pos = 0
            out[pos] = value.toByte()
            while (pos != last) {
                tableIndex++
                pos++
                value = -table!![tableIndex] + value
                out[pos] = value.toByte()
            }
            // ISO_8859_1 maps each byte to exactly one char.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
