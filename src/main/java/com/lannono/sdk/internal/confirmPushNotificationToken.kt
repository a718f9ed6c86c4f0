/*
 * Supplies the device key id for KeyProvider by asking the key store manager for a token provider
 * and reading its value. Failures come back as an error TokenResult rather than an exception. The
 * companion holds a string decoder that runs a two-char, 16-round cipher over its input. Its round
 * function and its cursor-advance step are fetched by reflection through PendingRequest and cached
 * by integer key in the shared PendingRequest.`AuthMetadata$1` map. decodeMethodName builds a
 * method name from methodNameBytes.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Wraps a KeyStoreManager so that its token can be returned either as a TokenResult or as a
 * ValueHolder for KeyProvider.
 */
class confirmPushNotificationToken(
    private val keyStoreManager: KeyStoreManager,
    private val biometricData: addCallsignDataForBiometric
) : KeyProvider {

    companion object {
        private val TAG = confirmPushNotificationToken::class.java.simpleName

        /**
         * Exposed as a plain static field and read only by decodeMethodName; it starts empty and
         * may be set to null.
         */
        @JvmField
        var methodNameBytes: ByteArray? = byteArrayOf()

        // Round keys of the string cipher
        private const val FIRST_SHIFT_KEY = '\uc80a'
        private const val FIRST_ROUND_KEY = '\u3be0'
        private const val SECOND_SHIFT_KEY = '\uc75b'
        private const val SECOND_ROUND_KEY = '\u4a76'
        /**
         * This mask is XORed with each shift key, and the result is then cut to Int and then to
         * Char, so only its low 16 bits affect a round.
         */
        private const val KEY_MASK = -0x17ea5c8997f30f58L

        // Decodes an obfuscated string two chars at a time in 16 rounds; the round
        // function and the cursor step are looked up by reflection and cached.
        private fun decryptString(encrypted: String, length: Int): String {
            val input = encrypted.toCharArray()
            // The cursor's getId field is the read position; only the reflective advance call
            // moves it, and the input must have an even length because each step reads index and
            // index + 1.
            val cursor = `initTouchDataRecording$lambda$1`()
            val output = CharArray(input.size)
            cursor.getId = 0
            val block = CharArray(2)
            while (cursor.getId < input.size) {
                var index = cursor.getId
                block[0] = input[index]
                index++
                block[1] = input[index]
                // Every round subtracts 40503 from sum as an Int, so it goes negative: 58224, then
                // 17721, then -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and with a shifted copy of itself; this
                    // value, left ushr 5 and the first round key go to the round function, and its
                    // Char result replaces block[1].
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val methodCache = PendingRequest.`AuthMetadata$1`
                    val newRight = try {
                        // Both halves use cache key 419460076, so the second lookup finds whatever
                        // method the first half stored.
                        var roundMethod = methodCache[419460076]
                        if (roundMethod == null) {
                            // The three loadClass arguments are computed from framework calls
                            // combined with constants; the sign of the packed position is folded
                            // to -1, 0 or 1 before 42 is added.
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cipherClass = PendingRequest.loadClass(
                                100 - TextUtils.indexOf("", '0'),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 42,
                                (-16773138 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            // The method is looked up by an empty name with four int parameters
                            // and is invoked as static, with a null receiver.
                            roundMethod = cipherClass.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[419460076] = roundMethod
                        }
                        (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception, so its cause is rethrown to
                        // surface the round function's own error; lookup or cast failures have no
                        // cause and are rethrown as they are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // block[1] is updated before the right-hand mix is computed, so the second
                    // half of the round works from the new right value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var roundMethod = methodCache[419460076]
                        if (roundMethod == null) {
                            val cipherClass = PendingRequest.loadClass(
                                101 - TextUtils.indexOf("", "", 0, 0),
                                41 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (4078 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            roundMethod = cipherClass.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[419460076] = roundMethod
                        }
                        (roundMethod as Method).invoke(null, currentLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The decoded pair is written at the current position before the advance call; if
                // that call does not move getId forward, the loop never ends.
                val position = cursor.getId
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    val methodCache = PendingRequest.`AuthMetadata$1`
                    var advanceMethod = methodCache[-1648063615]
                    if (advanceMethod == null) {
                        val cursorClass = PendingRequest.loadClass(
                            (Process.myTid() shr 22) + 263,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 55,
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        // With length 0, decodeMethodName yields a one-char name: char code 119,
                        // or 116 when methodNameBytes is null.
                        advanceMethod = cursorClass.getMethod(decodeMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-1648063615] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars are kept, so length must not exceed the input size.
            return String(output, 0, length)
        }

        // Builds a method name from methodNameBytes, one char per byte
        private fun decodeMethodName(offset: Int, length: Byte, seed: Byte): String {
            // The result has length * 3 + 1 bytes. The first byte is seed * 4 + 119, and each
            // later byte subtracts the next source byte from the running value. A null source is
            // only survivable when length is 0.
            var position = offset + 4
            val last = length * 3
            var value = seed * 4 + 119
            val source = methodNameBytes
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = -position + value
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as result has bytes.
                    return String(result, StandardCharsets.ISO_8859_1)
                }
                position++
                val next = source!![position]
                index++
                value = -next + value
            }
        }
    }

    /**
     * On success, the provider's value is wrapped in a token result; a TokenException is turned
     * into an error result through TokenResult.getId instead of being thrown.
     */
    fun getAuthenticatorChallengeData(): TokenResult {
        return try {
            TokenResult.getAuthenticatorChallengeData(getDisplayValue())
        } catch (data: TokenProvider.TokenException) {
            var message = data.message
            if (message == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                // When the exception has no message, a fallback is decoded with length 21 for
                // positive CPU time, 22 for zero and 23 for negative.
                val length = 22 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                message = decryptString("", length).intern()
            }
            TokenResult.getId(message)
        }
    }

    /** The id of the device key that requests are signed with (KeyProvider): the key store's token. */
    override fun getSource(): ValueHolder<String> =
        getAuthenticatorChallengeData().let { ValueHolder(it.token ?: throw TokenProvider.TokenException(it.error.orEmpty())) }

    /**
     * Any TokenException raised while fetching the provider or reading its value reaches
     * getAuthenticatorChallengeData, which converts it.
     */
    private fun getDisplayValue():String {
        val tokenProvider = keyStoreManager.getAuthenticatorChallengeData()
        val s = tokenProvider.AuthenticatorChallengeData()
        return s

    }
}
