/*
 * Builds a signed sign-in request payload and sends it, routing the outcome to a result handler.
 * The constructor wires an event sender from the user's client, an encoder, the config holder, a
 * request id and the challenge and key providers. sign() starts from a payload derived from
 * ClientConfig, adds hashed and derived identifiers from the payment metadata and a reporting
 * record, and returns it in a Single or a failed Single. verify() subscribes that Single on a
 * background scheduler, sends it through the EventSender and reports success or error to the
 * handler. String constants come from decode(), which reads key fields and a table set up by the
 * companion's static init.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.lannono.sdk.initialization.Configuration
import com.lannono.util.HexConverter
import io.reactivex.Single
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.UUID

/**
 * Private so outside callers go through the secondary constructor, which supplies a random UUID
 * string as the request id reused by every sign() call on this instance.
 */
open class RequestSigner private constructor(
    user: LogoutUser,
    resultHandler: ResultHandler,
    profile: ActivationFlow,
    configHolder: ClientConfig,
    requestId: String,
    challengeSource: ChallengeSource,
    keyProvider: KeyProvider
) : RequestSignerHubNames {
    /**
     * Sends finished payloads through the event API created from the user's client; only verify()
     * uses it.
     */
    private val signedRequestFactory: EventSender
    /**
     * Supplies the background scheduler that verify() subscribes the payload Single on.
     */
    private val schedulerProvider: SchedulerProvider
    /**
     * Encodes id strings in buildId and hashes the id, separator and description string in
     * authValue; built with a lowercase hex converter.
     */
    private val encoder: Encoder
    private val clientConfig: ClientConfig
    private val resultHandlerRef: ResultHandler
    /**
     * Same request id is written into every reporting record this instance builds.
     */
    private val requestIdValue: String
    private val challengeSourceRef: ChallengeSource
    private val keyProviderRef: KeyProvider
    private val reportingFactory: ReportingRequestFactory
    /**
     * When true, sign() attaches the list from buildIdList to the reporting record; starts false,
     * so the list is null until setUseFlag(true) is called.
     */
    private var useFlag: Boolean

    constructor(
        user: LogoutUser,
        resultHandler: ResultHandler,
        profile: ActivationFlow,
        configHolder: ClientConfig,
        challengeSource: ChallengeSource,
        keyProvider: KeyProvider
    ) : this(
        user,
        resultHandler,
        profile,
        configHolder,
        UUID.randomUUID().toString(),
        challengeSource,
        keyProvider
    )

    /**
     * Fails construction with an error rather than leaving fields unset; every val is assigned
     * exactly once below.
     */
    init {
        useFlag = false
        val appInfo: ApplicationInfo?
        val registry = CallsignDefaults.holder.instance
        // The SDK key from the configuration is handed to the EventSender for all later sends.
        val sdkKey: String = configHolder.config.sdkKey
        val hasUser = user.userValue != null
        appInfo = AppInfoHolder.applicationInfo
        // Debuggable builds, or a missing application info, require the user's client to be set.
        if (appInfo == null || (appInfo.flags and 2) != 0) {
            if (!hasUser) {
                throw AssertionError("")
            }
        }
        // The user's client must be non-null here; otherwise the !! throws NullPointerException,
        // so the check above only decides whether AssertionError is raised first.
        val eventApi = user.userValue!!.create(EventApi::class.java)
        signedRequestFactory = EventSender(eventApi, sdkKey, profile)
        schedulerProvider = DefaultSchedulerProvider()
        // The key format is read once here and kept by the encoder for the lifetime of this
        // instance.
        val keyFormat = ButtonConfigProvider.getInstance().getValue()
        encoder = Encoder(
            keyFormat,
            HexConverter(HexConverter.OutputCase.LOWERCASE)
        )
        clientConfig = configHolder
        resultHandlerRef = resultHandler
        requestIdValue = requestId
        keyProviderRef = keyProvider
        reportingFactory = ReportingRequestFactory()
        challengeSourceRef = challengeSource
    }

    /**
     * Concatenates the metadata id with its description lowercased in the default locale, or with
     * nothing when the description is null, then encodes that string; id "A1" with description
     * "Card" gives encoder input "A1card".
     */
    private fun buildId(metadata: Metadata): String {
        branchSeed = (branchCounter + 73) % 128
        val alt = metadata.description
        val lower: String
        lower = if (alt != null) {
            alt.lowercase(Locale.getDefault())
        } else {
            ""
        }
        val payload = metadata.getId + lower
        val encoded = encoder.encode(payload)
        val step = branchSeed + 1
        branchCounter = step % 128
        if (step % 2 != 0) {
            val trap = 9 / 0
        }
        return encoded
    }

    /**
     * Takes effect only for sign() calls made after it; earlier payloads are unaffected.
     */
    fun setUseFlag(value: Boolean) {
        val step = branchSeed + 49
        branchCounter = step % 128
        val parity = step % 2
        useFlag = value
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the whole payload synchronously and wraps it; the only failure path reported through
     * the Single is a missing payment.
     */
    @NonNull
    fun sign(metadata: SignInRequest): Single<RequestPayload> {
        // Starts from a fresh payload carrying the decoded value and kind, the config's auth value
        // and trimmed display value.
        val result = createPayload(clientConfig)
        val payment = metadata.payment
        val reference = metadata.reference
        // When the request carries an orientation, its sdkKey replaces the value createPayload
        // set.
        metadata.orientation?.let { orientation ->
            branchCounter = (branchSeed + 107) % 128
            val sdkKey = orientation.sdkKey
            result.setValue(sdkKey)
            branchCounter = (branchSeed + 65) % 128
        }
        // Without a payment nothing else is computed; the message is a decoded prefix followed by
        // the reference, and the error is returned in the Single instead of thrown.
        if (payment == null) {
            val builder = StringBuilder()
            val offset = 1555768201 - KeyEvent.normalizeMetaState(0)
            val mask = View.combineMeasuredStates(0, 0).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", offset, "", mask, "", out)
            val message = builder.append((out[0] as String).intern()).append(reference).toString()
            return Single.error(IllegalArgumentException(message))
        }
        // The key id is read from the provider's current source on every call, so it can differ
        // between calls.
        val keyId = keyProviderRef.getSource().value()
        val reporting = reportingFactory
        val challengeData = challengeSourceRef.getChallengeData()
        // authValue, resolveAlt and buildIdList each compare payment.type with a decoded constant
        // first and take a short path on a match.
        val idValue = authValue(payment)
        val requestId = requestIdValue
        val payload = payment.type
        val offset = ViewConfiguration.getDoubleTapTimeout() shr 16
        val mask = (13629 - KeyEvent.normalizeMetaState(0)).toChar()
        val out = arrayOfNulls<Any>(1)
        decode("", offset, "", mask, "", out)
        // The label is a decoded constant, independent of the request data.
        val label = (out[0] as String).intern()
        val organizationId = clientConfig.config.organizationId
        val computed = resolveAlt(payment)
        // The extra id list is built only when useFlag is set; otherwise the reporting record
        // receives null.
        val extra: List<String>? = if (useFlag) {
            val step = branchSeed + 33
            branchCounter = step % 128
            if (step % 2 != 0) {
                buildIdList(payment)
                throw NullPointerException()
            }
            buildIdList(payment)
        } else {
            null
        }
        // Every derived piece is packed into a single reporting record and stored as the payload
        // data.
        result.setData(
            reporting.create(
                payment, challengeData, reference, idValue, requestId, payload, label,
                organizationId, computed, extra, keyId
            )
        )
        return Single.just(result)
    }

    /**
     * Returns an empty list when the type equals a decoded constant, otherwise a one-element list
     * holding buildId(metadata).
     */
    private fun buildIdList(metadata: Metadata): List<String> {
        val step = branchSeed + 33
        branchCounter = step % 128
        if (step % 2 != 0) {
            val type = metadata.type
            val offset = 2051055631 - android.os.Process.getGidForName("")
            // Kotlin Int shifts use only the low five bits of the count, so shr 127 acts as shr
            // 31; with a tap timeout of 100 ms both this mask and the one below are 0, so both
            // branches decode the same constant.
            val mask = (ViewConfiguration.getTapTimeout() shr 127).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", offset, "", mask, "", out)
            if (type.equals((out[0] as String).intern())) {
                val result: List<String> = Collections.emptyList()
                branchCounter = (branchSeed + 71) % 128
                return result
            }
        } else {
            val type = metadata.type
            val offset = 2051055631 - android.os.Process.getGidForName("")
            val mask = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", offset, "", mask, "", out)
            if (type.equals((out[0] as String).intern())) {
                val result: List<String> = Collections.emptyList()
                branchCounter = (branchSeed + 71) % 128
                return result
            }
        }
        // Reached when the type does not match; the list is mutable and holds only the encoded id.
        val result = ArrayList<String>()
        result.add(buildId(metadata))
        return result
    }

    /**
     * Lazy: nothing is sent until the returned Single is subscribed, then the payload is produced
     * on the background scheduler, sent, and reported to the handler before the subscriber sees
     * it.
     */
    @NonNull
    fun verify(data: Single<RequestPayload>): Single<Boolean> {
        branchCounter = (branchSeed + 95) % 128
        val scheduled = data.subscribeOn(schedulerProvider.backgroundScheduler())
        val factory = signedRequestFactory
        // Each payload is wrapped in an EventPayload and sent; the resulting Single replaces the
        // original.
        val signed = scheduled.flatMap { payload -> factory.fetchChallengeData(EventPayload(payload)) }
        val handler = resultHandlerRef
        val handled = signed.doOnSuccess { sent -> handler.handle(sent) }
        // Errors from any earlier stage reach handleError, then onErrorResumeNext re-emits the
        // same error, so the subscriber still receives the failure.
        val item = handled.doOnError { error -> handler.handleError(error) }
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
        val step = branchCounter + 59
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return item
    }

    /**
     * Returns an empty string when the type matches a decoded constant; otherwise hashes id, a
     * decoded separator and the description.
     */
    private fun authValue(metadata: Metadata): String {
        val displayValue = metadata.type
        val converted = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the offset is
        // 2051055632.
        val offset = (if (converted > 0.0) 1 else if (converted == 0.0) 0 else -1) + 2051055632
        val mask = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val out = arrayOfNulls<Any>(1)
        decode("", offset, "", mask, "", out)
        if (displayValue.equals((out[0] as String).intern())) {
            branchSeed = (branchCounter + 95) % 128
            return ""
        }
        val alt = metadata.description
        // A null description or id throws NullPointerException here rather than producing a hash
        // of "null".
        Objects.requireNonNull(alt)
        val id = metadata.getId
        Objects.requireNonNull(id)
        val hasher = encoder
        val builder = StringBuilder().append(id)
        // makeMeasureSpec(0, 0) is 0, so the separator offset is 1324576611.
        val separatorOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1324576611
        // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39 and shifting by 6
        // gives 0; the mask is 28438.
        val separatorMask = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 28438).toChar()
        val separator = arrayOfNulls<Any>(1)
        decode("", separatorOffset, "", separatorMask, "", separator)
        val hashed = hasher.hash(
            builder.append((separator[0] as String).intern()).append(alt).toString()
        )
        branchSeed = (branchCounter + 79) % 128
        return hashed
    }

    /**
     * Has three outcomes: an empty string when the type matches a decoded constant, the
     * description when config flag 628 is set, otherwise null.
     */
    @Nullable
    private fun resolveAlt(metadata: Metadata): String? {
        val displayValue = metadata.type
        val offset = 2051055632 - ExpandableListView.getPackedPositionGroup(0L)
        val mask = View.resolveSize(0, 0).toChar()
        val out = arrayOfNulls<Any>(1)
        decode("", offset, "", mask, "", out)
        if (displayValue.equals((out[0] as String).intern())) {
            branchSeed = (branchCounter + 7) % 128
            return ""
        }
        if (clientConfig.config.containsFlag(628)) {
            branchCounter = (branchSeed + 123) % 128
            return metadata.description
        }
        return null
    }

    /**
     * Holds the SDK configuration plus the two strings createPayload copies into every payload.
     */
    open class ClientConfig(
        config: Configuration,
        authValue: String,
        displayValue: String
    ) {
        internal val config: Configuration
        internal val authValue: String
        private val displayValue: String

        init {
            this.config = config
            this.authValue = authValue
            this.displayValue = displayValue
        }

        /**
         * Drops the last character only when the value is non-empty and ends with the given
         * suffix; any other value is returned unchanged.
         */
        internal fun trimmedDisplayValue(): String {
            return if (displayValue.isNotEmpty() && displayValue.endsWith("")) {
                val endIndex = displayValue.length - 1
                displayValue.substring(0, endIndex)
            } else {
                displayValue
            }
        }
    }

    companion object {
        /**
         * Table read by decodeMethodName; initTables assigns it before any decode call.
         */
        @JvmField
        var methodNameBytes: ByteArray? = null

        @JvmField
        var methodNameSeed: Int = 0

        /**
         * These three keys are XORed with cipherMask in decode's output step; initCipherKeys sets
         * them.
         */
        private var cipherIntKey: Int = 0
        private var cipherCharKey: Char = '\u0000'
        private var cipherLongKey: Long = 0L

        // Opaque counters that drive the decoy branches.
        private var decodeSeed: Int = 0
        private var decodeCounter: Int = 0
        private var branchCounter: Int = 0
        private var branchSeed: Int = 0

        /**
         * Simple class name, assigned during static initialization.
         */
        @JvmField
        val TAG: String

        /**
         * Order matters: the table and counters are set before the keys, and all of them before
         * any instance method can call decode.
         */
        init {
            initTables()
            decodeSeed = 0
            decodeCounter = 1
            branchCounter = 0
            branchSeed = 1
            // The keys must be set before the first decode call, which createPayload makes during
            // sign().
            initCipherKeys()
            View.MeasureSpec.getSize(0)
            TypedValue.complexToFloat(0)
            ViewConfiguration.getScrollDefaultDelay()
            TypedValue.complexToFloat(0)
            TextUtils.indexOf("", "", 0, 0)
            ViewConfiguration.getTapTimeout()
            TAG = RequestSigner::class.java.simpleName
            val step = branchSeed + 83
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initCipherKeys() {
            cipherCharKey = '\u258c'
            cipherIntKey = -60545652
            cipherLongKey = -1687257450780050995L
        }

        internal fun initTables() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 120
        }

        /**
         * Creates a new payload on each call, so payloads from separate sign() calls share no
         * state.
         */
        private fun createPayload(clientConfig: ClientConfig): RequestPayload {
            val payload = RequestPayload()
            val uptimeMillis = SystemClock.uptimeMillis()
            // Uptime is positive once the device has booted, so the sign term is 1 and the offset
            // is -1725611579.
            val offset = -1725611578 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val mask = TextUtils.getTrimmedLength("").toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", offset, "", mask, "", out)
            payload.setValue((out[0] as String).intern())
            // A packed position of 0 is a group position, so the type is 0 and serves as the
            // offset for the kind constant.
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom-controls timeout makes the sign term 1, giving a kind mask of 21544.
            val kindMask =
                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 21543).toChar()
            val kindOut = arrayOfNulls<Any>(1)
            decode("", packedPositionType, "", kindMask, "", kindOut)
            payload.setKind((kindOut[0] as String).intern())
            payload.setAuthValue(clientConfig.authValue)
            // The trimmed display value becomes the payload data, which sign() later overwrites
            // with the reporting record.
            payload.setData(clientConfig.trimmedDisplayValue())
            branchSeed = (branchCounter + 63) % 128
            return payload
        }

        // Decodes an obfuscated string into out[0], using helper methods resolved by reflection.
        private fun decode(
            stateText: String?,
            stateShift: Int,
            dataText: String?,
            keyMask: Char,
            keyText: String?,
            out: Array<Any?>
        ) {
            val entry = decodeSeed + 51
            decodeCounter = entry % 128
            val keyChars: CharArray?
            if (entry % 2 == 0) {
                val trap = 72 / 0
                keyChars = keyText?.toCharArray()
            } else {
                keyChars = keyText?.toCharArray()
            }
            val dataChars: CharArray?
            if (dataText != null) {
                val step = decodeSeed + 95
                decodeCounter = step % 128
                if (step % 2 == 0) {
                    dataChars = dataText.toCharArray()
                    val trap = 4 / 0
                } else {
                    dataChars = dataText.toCharArray()
                }
            } else {
                dataChars = null
            }
            val stateChars: CharArray?
            if (stateText != null) {
                val step = decodeCounter + 71
                decodeSeed = step % 128
                if (step % 2 != 0) {
                    stateText.toCharArray()
                    throw NullPointerException()
                }
                stateChars = stateText.toCharArray()
            } else {
                stateChars = null
            }
            // CipherState carries the running index and the current char between the reflective
            // helper calls.
            val bundle = CipherState()
            // Key, state and data texts must all be non-null; a null one throws
            // NullPointerException at its !!.
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val stateLength = stateChars!!.size
            val state = CharArray(stateLength)
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(stateChars, 0, state, 0, stateLength)
            // Only the first key char is changed by keyMask and only the third state char by
            // stateShift, so different mask and shift arguments give different output from the
            // same texts.
            if (key.isNotEmpty()) key[0] = (key[0].code xor keyMask.code).toChar()
            if (state.size > 2) state[2] = (state[2].code + stateShift.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            bundle.index = 0
            decodeCounter = (decodeSeed + 1) % 128
            val cipherMask = 0xa023e07ffc64258cUL.toLong()
            // Each pass produces exactly one output char at bundle.index, so the result has the
            // data text's length.
            while (bundle.index < dataLength) {
                val map: MutableMap<Int, Any?>
                val firstIndex: Int
                try {
                    val args = arrayOf<Any?>(bundle)
                    // Helper methods are cached in PendingRequest.methodCache under fixed int
                    // keys; the class load and method lookup run only when a key is absent.
                    map = PendingRequest.methodCache
                    var cached = map[-966754246]
                    if (cached == null) {
                        val owner = PendingRequest.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 230,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 33,
                            (KeyEvent.normalizeMetaState(0) + 45198).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zeroCopy, (zeroCopy.toInt() or 0x19).toByte(), name)
                        cached = owner.getMethod(name[0] as String, Any::class.java)
                        map[-966754246] = cached
                    }
                    firstIndex = (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondIndex: Int
                try {
                    val args = arrayOf<Any?>(bundle)
                    var cached = map[1837451234]
                    if (cached == null) {
                        val owner = PendingRequest.loadClass(
                            1926 - Gravity.getAbsoluteGravity(0, 0),
                            33 - TextUtils.getTrimmedLength(""),
                            (View.resolveSize(0, 0) + 31053).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zeroCopy, (zeroCopy.toInt() or 0x1b).toByte(), name)
                        cached = owner.getMethod(name[0] as String, Any::class.java)
                        map[1837451234] = cached
                    }
                    secondIndex = (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Indexing with bundle.index % 4 needs a key of at least four chars, or this
                // throws ArrayIndexOutOfBoundsException.
                val mixed = key[bundle.index % 4].code * 32718
                val stateChar = state[firstIndex]
                try {
                    val args = arrayOf<Any?>(bundle, mixed, stateChar.code)
                    var cached = map[1283650559]
                    if (cached == null) {
                        val classId = View.resolveSizeAndState(0, 0, 0) + 1000
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = PendingRequest.loadClass(
                            classId,
                            34 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) +
                                41462).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zeroCopy, zeroCopy, name)
                        val methodName = name[0] as String
                        val paramTypes = arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cached = owner.getMethod(methodName, *paramTypes)
                        map[1283650559] = cached
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val mixedSecond = key[secondIndex].code * 32718
                val stateCharSecond = state[firstIndex]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixedSecond, stateCharSecond.code)
                    var cached = map[-607489396]
                    if (cached == null) {
                        val owner = PendingRequest.loadClass(
                            2791 - KeyEvent.getModifierMetaStateMask().toByte(),
                            66 - TextUtils.indexOf("", '0'),
                            (View.resolveSize(0, 0) + 57242).toChar()
                        ) as Class<*>
                        val paramTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cached = owner.getMethod("", *paramTypes)
                        map[-607489396] = cached
                    }
                    charValue = (cached as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The helper result replaces the state char and bundle.current replaces the key
                // char at secondIndex, so later iterations depend on earlier ones.
                state[secondIndex] = charValue
                val current = bundle.current
                key[secondIndex] = current
                val position = bundle.index
                // The output char is the current char XOR the data char XOR the three keys each
                // masked with cipherMask, truncated to 16 bits.
                result[position] = (current.code.toLong() xor dataChars[position].code.toLong() xor
                    (cipherLongKey xor cipherMask) xor
                    (cipherIntKey.toLong() xor cipherMask).toInt().toLong() xor
                    (cipherCharKey.code.toLong() xor cipherMask).toInt().toChar().code.toLong()).toInt().toChar()
                bundle.index = position + 1
            }
            out[0] = String(result)
        }

        // Builds a method name for the reflective lookups from methodNameBytes into out[0].
        private fun decodeMethodName(lengthByte: Byte, offsetByte: Byte, valueByte: Byte, out: Array<Any?>) {
            var index = 3 - offsetByte * 4
            var value = valueByte * 2 + 68
            val table = methodNameBytes
            val scaled = lengthByte * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With no table, the first byte is taken from the index and length instead of
            // valueByte.
            if (table == null) {
                value = index + -last
            }
            while (true) {
                index++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte subtracts the next table entry from the running value.
                value += -table!![index]
            }
        }
    }
}
