/*
 * Derives a fixed token string from a key-store public key. resolvePublicKey asks KeyProvider for
 * the encoded public key of the certificate stored under the alias, and generates a new key pair
 * when there is none. The constructor then hashes that text with the SDK hashing component and
 * renders it as hex through Encoder. The token is computed once during construction and returned
 * unchanged by getToken. Log texts, charset names and reflective method names are rebuilt at run
 * time from companion-level tables by decodeString, decryptString and the two name builders, and
 * reflective targets are cached in PendingRequest.methodCache under integer keys.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lannono.util.HexConverter
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.Certificate

/**
 * TokenProvider whose token is the hex-encoded hash of the public key stored under the given alias,
 * or of a newly generated key pair when the key store holds no certificate for it.
 */
open class KeyStoreTokenProvider internal constructor(
    challengeData: KeyProvider,
    appId: String
) : TokenProvider {

    /**
     * Assigned only in init. Both catch branches throw, so an instance exists only if hashing
     * succeeded, and getToken never sees this unset.
     */
    private val token: String

    /**
     * Order matters: the key text must be resolved before it can be hashed. Only KeyStoreException
     * and UnsupportedEncodingException are turned into TokenException; any other exception from
     * resolving, hashing or encoding leaves the constructor unchanged.
     */
    init {
        try {
            // The result is the raw encoded key bytes turned into text with a charset whose name
            // is rebuilt at run time, not a Base64 or hex form of the key.
            val publicKey = resolvePublicKey(challengeData, appId)
            val hashing = SdkComponents.getInstance().hashing()
            val outputCase = HexConverter.OutputCase.LOWERCASE
            val converter = HexConverter(outputCase)
            // Encoder receives both the hashing component and the converter configured for
            // lowercase output, so the token is the converter's rendering of the hash of
            // publicKey.
            token = Encoder(hashing, converter).encode(publicKey)
        } catch (e: KeyStoreException) {
            // KeyStore.getCertificate throws KeyStoreException when the key store has not been
            // loaded, which is the usual way to reach this branch.
            val logger = SdkComponents.getInstance().logger()
            val tag = TAG
            // decodeString uses this value as the offset added to each input byte before indexing
            // the character table. It is computed from a platform call on a constant argument
            // rather than written as a literal.
            val messageLength = 126 - MotionEvent.axisFromString("")
            val message = arrayOfNulls<Any>(1)
            // With codes and chars null, only the byte branch of decodeString has input.
            // initTables sets useByteInput, and that branch is checked first, so the ISO-8859-1
            // bytes of the last argument are what gets decoded.
            decodeString(messageLength, null, null, "", message)
            // The log entry uses the class name as its tag and is written before the exception is
            // thrown, so the failure is recorded even if the caller swallows TokenException.
            logger.error(tag, (message[0] as String).intern())
            val detailLength = Color.argb(0, 0, 0, 0) + 127
            val detail = arrayOfNulls<Any>(1)
            decodeString(detailLength, null, null, "", detail)
            // The caught exception is not attached as a cause, so callers see only the decoded
            // detail text.
            throw TokenProvider.TokenException((detail[0] as String).intern())
        } catch (e: UnsupportedEncodingException) {
            // Same handling as above. java.lang.String(bytes, charsetName) throws
            // UnsupportedEncodingException when the decoded charset name is not supported on the
            // device.
            val logger = SdkComponents.getInstance().logger()
            val tag = TAG
            val messageLength = 126 - MotionEvent.axisFromString("")
            val message = arrayOfNulls<Any>(1)
            decodeString(messageLength, null, null, "", message)
            logger.error(tag, (message[0] as String).intern())
            val detailLength = Color.argb(0, 0, 0, 0) + 127
            val detail = arrayOfNulls<Any>(1)
            decodeString(detailLength, null, null, "", detail)
            throw TokenProvider.TokenException((detail[0] as String).intern())
        }
    }

    /**
     * Returns the value fixed at construction, so repeated calls on one instance agree. The shared
     * flowStep counter is advanced as a side effect.
     */
    override fun getToken(): String {
        val step = flowSeed + 107
        flowStep = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return token
    }

    /** Reads the public key of an existing certificate, or generates a new key pair. */
    class KeyProvider(
        private val keyStore: KeyStore,
        private val keyPairGenerator: KeyPairGenerator
    ) {

        /**
         * Returns the public key of the certificate under corpId as charset-decoded text, or null
         * when the key store holds no certificate for that alias. A null return is what makes
         * resolvePublicKey fall back to generatePublicKey.
         */
        internal fun existingPublicKey(corpId: String): String? {
            val step = stateSeed + 53
            stateStep = step % 128
            if (step % 2 != 0) {
                keyStore.getCertificate(corpId)
                throw NullPointerException()
            }
            // getCertificate returns null both for an unknown alias and for an entry that carries
            // no certificate; both cases are treated as having no key.
            val certificate: Certificate? = keyStore.getCertificate(corpId)
            if (certificate != null) {
                val encoded = certificate.publicKey.encoded
                // The number of deciphered characters kept as the charset name is derived from a
                // platform call rather than written directly. decryptString cuts its output to
                // this length.
                val charsetLength = TextUtils.indexOf("", '0') + 6
                val charsetName = arrayOfNulls<Any>(1)
                decryptString("", charsetLength, charsetName)
                val charset = (charsetName[0] as String).intern()
                // Decoding arbitrary key bytes through String(bytes, charsetName) replaces byte
                // sequences that are invalid in that charset with the replacement character
                // instead of failing.
                return java.lang.String(encoded, charset).toString()
            }
            // Only the not-found path updates stateStep here, before the null return.
            stateStep = (stateSeed + 37) % 128
            return null
        }

        /**
         * Each call draws a new pair from keyPairGenerator, so two calls give different public
         * keys. Only the public half is read here. The text is built with the same charset
         * decoding as existingPublicKey, so both paths feed the hash the same kind of string.
         */
        internal fun generatePublicKey(): String {
            SdkComponents.getInstance().logger()
                .debug(tag(), "True ID hasn't been generated yet, generating a new one now.")
            val encoded = keyPairGenerator.generateKeyPair().public.encoded
            val charsetLength = View.getDefaultSize(0, 0) + 5
            val charsetName = arrayOfNulls<Any>(1)
            decryptString("", charsetLength, charsetName)
            val charset = (charsetName[0] as String).intern()
            val publicKey = java.lang.String(encoded, charset).toString()
            stateSeed = (stateStep + 29) % 128
            return publicKey
        }

        /**
         * State shared by every KeyProvider instance: the name byte table, the four cipher key
         * characters and the counters that decryptString, existingPublicKey and generatePublicKey
         * advance modulo 128.
         */
        companion object {
            /**
             * Byte table read by decryptMethodName. It is filled by initCipherNameBytes when the
             * companion is initialised.
             */
            @JvmField
            var cipherNameBytes: ByteArray? = null

            @JvmField
            var cipherNameSeed = 0

            /**
             * Each counter holds a value in 0..127. Callers add a fixed step and take the
             * remainder by 128, and the parity of the sum selects the branch taken.
             */
            private var cipherStep = 0
            private var cipherSeed = 0
            private var stateStep = 0
            private var stateSeed = 0
            /**
             * The four 16-bit round keys used by decryptString. They are zero at declaration and
             * get their working values in the companion init.
             */
            private var key0 = '\u0000'
            private var key1 = '\u0000'
            private var key2 = '\u0000'
            private var key3 = '\u0000'

            /**
             * initCipherNameBytes runs first so the byte table exists before any method name is
             * built. The keys are set here so they are in place before decryptString is first
             * called from an instance method.
             */
            init {
                initCipherNameBytes()
                cipherStep = 0
                cipherSeed = 1
                stateStep = 0
                stateSeed = 1
                key1 = '\u5a7e'
                key2 = '\ub1bd'
                key3 = '\u7f5c'
                key0 = '\ufad5'
            }

            /** Deciphers two characters at a time in 16 rounds and keeps the first [length] characters. */
            private fun decryptString(chars: String?, length: Int, out: Array<Any?>) {
                // The entry counter is advanced before any input is read. Its parity is checked
                // again on every block further down.
                val step = cipherSeed + 53
                var seed = step % 128
                cipherStep = seed
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                val cs: CharArray?
                if (chars != null) {
                    seed += 75
                    cipherSeed = seed % 128
                    if (seed % 2 == 0) {
                        cs = chars.toCharArray()
                        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                        val trap = 55 / 0
                    } else {
                        cs = chars.toCharArray()
                    }
                } else {
                    cs = null
                }
                // The loop never moves cursor.index itself. Progress depends on the reflective
                // call made after each block is written back.
                val cursor = DecodeState()
                // The output is sized to the input. A length larger than the input makes
                // String(result, 0, length) throw IndexOutOfBoundsException.
                val result = CharArray(cs!!.size)
                cursor.index = 0
                // Characters are processed in pairs: cs[index] and cs[index + 1] are read
                // together. An input of odd length therefore reads past the end on its last block.
                val block = CharArray(2)
                while (true) {
                    var index = cursor.index
                    if (index < cs.size) {
                        val loopStep = cipherSeed + 77
                        cipherStep = loopStep % 128
                        val parity = loopStep % 2
                        // The round constant starts at a fixed value and drops by a fixed step
                        // after every round, so each of the 16 rounds mixes in a different amount.
                        var sum = 58224
                        var round: Int
                        if (parity != 0) {
                            block[1] = cs[index]
                            @Suppress("DIVISION_BY_ZERO")
                            block[1] = cs[index / 0]
                            round = 1
                        } else {
                            // Normal path: load the pair at the cursor and start at round 0, so
                            // all 16 rounds run on this block.
                            block[0] = cs[index]
                            index++
                            block[1] = cs[index]
                            round = 0
                        }
                        // Each round first replaces the second half with a function of the second
                        // half, the first half mixed with sum and key2, the first half shifted
                        // right by 5, and key3. It then replaces the first half the same way from
                        // the new second half, key0 and key1.
                        while (round < 16) {
                            val second = block[1]
                            val first = block[0]
                            val mixed = (first.code + sum) xor
                                ((first.code shl 4) + (key2.code.toLong() xor -0x17ea5c8997f30f58L).toInt().toChar().code)
                            val shifted = first.code ushr 5
                            val thirdKey = key3
                            // The static four-int method is resolved through
                            // PendingRequest.loadClass only once. Later rounds and blocks take it
                            // from the cache under the same integer key.
                            val map = PendingRequest.methodCache
                            val charValue: Char
                            try {
                                val args = arrayOf<Any?>(second.code, mixed, shifted, thirdKey.code)
                                var method = map.get(419460076)
                                if (method == null) {
                                    val owner = PendingRequest.loadClass(
                                        101 - View.resolveSizeAndState(0, 0, 0),
                                        41 - TextUtils.indexOf("", ""),
                                        (4078 - (android.os.Process.myPid() shr 22)).toChar()
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod("", intType, intType, intType, intType)
                                    map.put(419460076, method)
                                }
                                // A null receiver works because the target is looked up as a
                                // static method. Its boxed result is cast to Char.
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block[1] = charValue
                            val current = block[0]
                            val mixedNext = (charValue.code + sum) xor
                                ((charValue.code shl 4) + (key0.code.toLong() xor -0x17ea5c8997f30f58L).toInt().toChar().code)
                            val shiftedNext = charValue.code ushr 5
                            val secondKey = key1
                            val nextValue: Char
                            try {
                                val args = arrayOf<Any?>(current.code, mixedNext, shiftedNext, secondKey.code)
                                var method = map.get(419460076)
                                if (method == null) {
                                    val owner = PendingRequest.loadClass(
                                        101 - TextUtils.getOffsetBefore("", 0),
                                        TextUtils.getTrimmedLength("") + 41,
                                        (4078 - KeyEvent.normalizeMetaState(0)).toChar()
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod("", intType, intType, intType, intType)
                                    map.put(419460076, method)
                                }
                                nextValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block[0] = nextValue
                            // The sum changes only after both halves are updated, so both halves
                            // of one round share the same sum.
                            sum -= 40503
                            round++
                        }
                        // The processed pair is written back at the positions it was read from, so
                        // the output keeps the input's block order.
                        val position = cursor.index
                        result[position] = block[0]
                        result[position + 1] = block[1]
                        // The same cursor object is passed twice to a cached two-argument static
                        // method. The outer loop ends only once cursor.index reaches the input
                        // size.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val map = PendingRequest.methodCache
                            var method = map.get(-1648063615)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = PendingRequest.loadClass(
                                    263 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    TextUtils.indexOf("", '0') + 56,
                                    (-1 - TextUtils.indexOf("", '0')).toChar()
                                ) as Class<*>
                                // With all three arguments zero, decryptMethodName builds the
                                // method name from its starting value and the cipherNameBytes
                                // table.
                                val b: Byte = 0
                                val b1: Byte = b
                                val name = arrayOfNulls<Any>(1)
                                decryptMethodName(b, b1.toShort(), b1, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                map.put(-1648063615, method)
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the first length characters of the deciphered output are kept, so any
                    // trailing characters of the last block are dropped.
                    out[0] = String(result, 0, length)
                    return
                }
            }

            /**
             * Builds a string of b * 4 + 1 bytes. The first byte is the starting value, and each
             * later byte subtracts the next table byte from the previous one, with the table read
             * from position 4 - 3 * s onward. For example, with b = 0 the array has one byte and
             * the method returns before reading cipherNameBytes at all. ISO-8859-1 maps each byte
             * to exactly one character, so the string length equals the byte count.
             */
            private fun decryptMethodName(b: Byte, s: Short, b1: Byte, out: Array<Any?>) {
                var i = 3 - s * 3
                var value = 119 - b1 * 2
                val bs = cipherNameBytes
                val last = b * 4
                val result = ByteArray(last + 1)
                var position = -1
                // Only a missing table shifts the starting value by the start index. Once
                // initCipherNameBytes has run, the table is not null.
                if (bs == null) {
                    position = -1
                    value = -i + value
                }
                while (true) {
                    i++
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value = -bs!![i] + value
                }
            }

            /**
             * Called first from the companion init, so cipherNameBytes is never null when
             * decryptString needs a method name.
             */
            private fun initCipherNameBytes() {
                cipherNameBytes = byteArrayOf()
                cipherNameSeed = 164
            }
        }
    }

    /**
     * Shared state for decodeString and decodeMethodName, plus the flow counters advanced by
     * getToken, tag and resolvePublicKey. All instances share it.
     */
    companion object {
        /**
         * Byte table read by decodeMethodName. It is filled by initNameBytes.
         */
        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameSeed = 0

        /**
         * These four fields are set only by initTables. Together they choose decodeString's input
         * branch, the characters it maps through and the value it subtracts.
         */
        private var useCharInput = false
        private var tableKey = 0
        private var charTable: CharArray? = null
        private var useByteInput = false
        private var decodeStep = 0
        private var decodeSeed = 0
        private var flowStep = 0
        private var flowSeed = 0
        /**
         * The fully qualified class name, used as the log tag for the error messages in init and
         * in KeyProvider.
         */
        private val TAG: String

        /**
         * initNameBytes and initTables must run before TAG is set and before any instance exists,
         * because decodeString reads every table they fill. The two platform calls have their
         * results discarded.
         */
        init {
            initNameBytes()
            decodeStep = 0
            decodeSeed = 1
            flowStep = 0
            flowSeed = 1
            initTables()
            ExpandableListView.getPackedPositionForChild(0, 0)
            TextUtils.getOffsetAfter("", 0)
            TAG = KeyStoreTokenProvider::class.java.name
            flowSeed = (flowStep + 107) % 128
        }

        /**
         * Used by KeyProvider.generatePublicKey for its debug log. Besides returning TAG, it
         * advances flowStep.
         */
        private fun tag(): String {
            val step = flowSeed + 105
            flowStep = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return TAG
        }

        /**
         * Prefers the key of an existing certificate, so the same certificate under the alias
         * yields the same token on each construction. A new key pair is generated only when
         * existingPublicKey returns null.
         */
        private fun resolvePublicKey(keys: KeyProvider, alias: String): String {
            flowStep = (flowSeed + 103) % 128
            val existing = keys.existingPublicKey(alias)
            if (existing != null) {
                val step = flowStep + 109
                flowSeed = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return existing
            }
            return keys.generatePublicKey()
        }

        /** Decodes a string by looking its codes up in the character table. */
        private fun decodeString(offset: Int, codes: IntArray?, chars: String?, bytes: String?, out: Array<Any?>) {
            decodeStep = (decodeSeed + 77) % 128
            val bs = bytes?.toByteArray(charset("ISO-8859-1"))
            val cs = chars?.toCharArray()
            val state = CipherState()
            var table = charTable
            // The table is remapped character by character through a cached one-int static method
            // into a new array. charTable itself is left unchanged, so every call starts again
            // from the stored table.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                decodeSeed = (decodeStep + 55) % 128
                for (index in 0 until length) {
                    decodeStep = (decodeSeed + 31) % 128
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val map = PendingRequest.methodCache
                        var method = map.get(1842476543)
                        if (method == null) {
                            val classId = View.getDefaultSize(0, 0) + 2954
                            val classPart = Color.green(0) + 44
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (PendingRequest.loadClass(
                                classId, classPart,
                                (49103 - elapsedCpuTime.compareTo(0L)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            map.put(1842476543, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // tableKey passes through another cached static method. The int it returns is
            // subtracted from every output character.
            val key = tableKey
            val intValue: Int
            try {
                val args = arrayOf<Any?>(key)
                val map = PendingRequest.methodCache
                var method = map.get(-893200442)
                if (method == null) {
                    val classId = Drawable.resolveOpacity(0, 0) + 455
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = PendingRequest.loadClass(
                        classId,
                        uptimeMillis.compareTo(0L) + 59,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 24757).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    // With all arguments zero, decodeMethodName yields the name of the one-int
                    // method looked up here.
                    decodeMethodName(b, b1, b1.toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    map.put(-893200442, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This branch is checked first, and initTables sets useByteInput, so it is the one
            // taken after initialisation. The bytes string must then be non-null.
            if (useByteInput) {
                state.length = bs!!.size
                val result = CharArray(state.length)
                state.index = 0
                decodeStep = (decodeSeed + 83) % 128
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index < length) {
                        val step = decodeSeed + 125
                        decodeStep = step % 128
                        if (step % 2 != 0) {
                            result[index] = (table!![bs[length shl index] % offset].code * intValue).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val map = PendingRequest.methodCache
                                var method = map.get(1051800499)
                                if (method == null) {
                                    method = (PendingRequest.loadClass(
                                        2792 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        67 - Gravity.getAbsoluteGravity(0, 0),
                                        (57242 - TextUtils.indexOf("", "", 0)).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    map.put(1051800499, method)
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // length is a fresh copy of state.length on each pass, so the read index
                        // is state.length - 1 - index. For 3 bytes the output positions 0, 1 and 2
                        // take bs[2], bs[1] and bs[0]. Bytes are signed, so bs + offset must land
                        // inside the table.
                        length--
                        result[index] = (table!![bs[length - index] + offset].code - intValue).toChar()
                        // As in decryptString, state.index only moves through this cached
                        // two-argument call, and continue restarts the scan from the updated
                        // index.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val map = PendingRequest.methodCache
                            var method = map.get(1051800499)
                            if (method == null) {
                                method = (PendingRequest.loadClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 2792,
                                    KeyEvent.getDeadChar(0, 0) + 67,
                                    (android.os.Process.getGidForName("") + 57243).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                map.put(1051800499, method)
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
            }
            // Same reversed read as the byte branch, but the offset is subtracted from the
            // character code instead of added.
            if (useCharInput) {
                state.length = cs!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index < length) {
                        val step = decodeStep + 67
                        decodeSeed = step % 128
                        if (step % 2 == 0) {
                            result[index] = (table!![cs[length * index].code shl offset].code % intValue).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val map = PendingRequest.methodCache
                                var method = map.get(1051800499)
                                if (method == null) {
                                    val classId = TextUtils.indexOf("", "", 0) + 2792
                                    val classPart = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 67
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (PendingRequest.loadClass(
                                        classId, classPart,
                                        (57243 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    map.put(1051800499, method)
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        length--
                        result[index] = (table!![cs[length - index].code - offset].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val map = PendingRequest.methodCache
                            var method = map.get(1051800499)
                            if (method == null) {
                                method = (PendingRequest.loadClass(
                                    2792 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    67 - (ViewConfiguration.getTapTimeout() shr 16),
                                    (TextUtils.getTrimmedLength("") + 57242).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                map.put(1051800499, method)
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
            }
            // The fallback needs non-null codes. Unlike the other branches, it advances
            // state.index itself.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var length = state.length
                if (index >= length) {
                    break
                }
                length--
                result[index] = (table!![codes[length - index] - offset].code - intValue).toChar()
                index++
                state.index = index
            }
            out[0] = String(result)
        }

        /**
         * Builds 1 - 3 * b bytes. It starts from 103 - 3 * s and adds successive nameBytes entries
         * from index 4 - 3 * b1. With b = 0 only one byte is written, and the method returns
         * before nameBytes is indexed.
         */
        private fun decodeMethodName(b: Byte, b1: Byte, s: Short, out: Array<Any?>) {
            var i = 4 - b1 * 3
            val bs = nameBytes
            val first = b * 3
            var value = 103 - s * 3
            val result = ByteArray(1 - first)
            val last = 0 - first
            var position: Int
            // A missing table shifts the starting value and start index. After initNameBytes the
            // table is present, so the else path applies.
            if (bs == null) {
                position = 0
                value = last + value
                i++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += bs!![i]
                i++
            }
        }

        /**
         * Both input flags are set, but decodeString checks useByteInput first, so the byte branch
         * wins whenever bytes are given.
         */
        private fun initTables() {
            charTable = charArrayOf()
            useCharInput = true
            useByteInput = true
            tableKey = 250607299
        }

        /**
         * Runs first in the companion init, before any name lookup can call decodeMethodName.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 211
        }
    }
}
