/*
 * Gathers a device metadata snapshot. Brand, model and Android release come straight from Build,
 * and a network-type string comes from a provider object built reflectively in init. Orientation
 * and screen info come from the injected ScreenInfoCollector, and the http.agent property comes
 * from ValueLookup. The provider is built once per collector and reused on every collect call.
 * Reflective constructors and methods come from PendingRequest.loadClass and are memoized in
 * PendingRequest.methodCache under fixed integer keys, so only the first lookup pays the
 * reflection cost. A companion block-cipher routine rebuilds one string value for the metadata,
 * and companion counters are shared by all instances.
 */
package com.lannono.sdk.internal

import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.lannono.datacollector.ieservice.model.ScreenOrientation
import java.lang.reflect.Constructor
import java.lang.reflect.Method

class DeviceInfoCollector(
    private val screenInfoCollector: ScreenInfoCollector,
    private val valueLookup: ValueLookup,
    private val dependency: CollectorDependency
) {
    /**
     * Object returned by the reflectively loaded constructor; collect invokes a no-argument method
     * on it, so it is created in init before any collect call can run.
     */
    private val infoProvider: Any

    init {
        val component = ServiceLocator.getComponent()
        val provider: Any = try {
            val args = arrayOf<Any?>(component)
            val cache = PendingRequest.methodCache
            // The constructor is cached under a fixed key in the shared method cache. On a miss
            // the class is loaded, its constructor taking an SdkComponent is looked up, and the
            // result is stored so later collectors skip the lookup.
            var constructor: Any? = cache[-667723633]
            if (constructor == null) {
                constructor = (PendingRequest.loadClass(
                    47 - TextUtils.indexOf("", '0', 0, 0),
                    52 - TextUtils.indexOf("", ""),
                    (47053 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                ) as Class<*>).getDeclaredConstructor(SdkComponent::class.java)
                cache[-667723633] = constructor
            }
            (constructor as Constructor<*>).newInstance(*args)
        } catch (e: Throwable) {
            // A reflective call wraps exceptions thrown by the target in
            // InvocationTargetException. Rethrowing the cause surfaces the original exception; the
            // wrapper itself is thrown only when it has no cause.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        infoProvider = provider
    }

    /**
     * Builds a fresh DeviceMetadata on each call; exceptions from the reflective provider call or
     * from decoding propagate to the caller instead of producing partial metadata.
     */
    fun collect(): DeviceMetadata {
        val brand: String = Build.BRAND
        val model: String = Build.MODEL
        val androidVersion: String = Build.VERSION.RELEASE
        val provider = infoProvider

        // Invokes getAuthenticatorChallengeData on the provider through a cached Method; its
        // String result, possibly null, is used as the active network type field.
        val activeNetworkType: String? = try {
            val cache = PendingRequest.methodCache
            var method: Any? = cache[-1095313636]
            if (method == null) {
                method = (PendingRequest.loadClass(
                    48 - TextUtils.getOffsetAfter("", 0),
                    TextUtils.indexOf("", "", 0) + 52,
                    (47053 - View.resolveSize(0, 0)).toChar()
                ) as Class<*>).getMethod("getAuthenticatorChallengeData")
                cache[-1095313636] = method
            }
            (method as Method).invoke(provider) as String?
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        val resources: Resources? = screenInfoCollector.resources
        // Without resources the orientation is NOT_AVAILABLE. With resources, each of the four
        // Configuration constants maps to its enum value, and any other integer gives null, so the
        // field is nullable.
        val screenOrientation: ScreenOrientation? = if (resources == null) {
            ScreenOrientation.NOT_AVAILABLE
        } else {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_UNDEFINED -> ScreenOrientation.UNDEFINED
                Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
                Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
                Configuration.ORIENTATION_SQUARE -> ScreenOrientation.SQUARE
                else -> null
            }
        }

        val screenInfo = screenInfoList()

        val encoded = intArrayOf()
        val decodeLength = 7 - View.getDefaultSize(0, 0)
        val decoded = arrayOfNulls<Any>(1)
        // The one-element decoded array serves as an out parameter: decodeString writes its result
        // into decoded[0].
        decodeString(encoded, decodeLength, decoded)
        // Interning makes equal decoded values share one String instance.
        val decodedValue = (decoded[0] as String).intern()

        val httpAgent = userAgent()

        return DeviceMetadata(
            brand,
            model,
            androidVersion,
            activeNetworkType,
            screenOrientation,
            screenInfo,
            decodedValue,
            httpAgent
        )
    }

    /**
     * Static state shared by every instance: the key table and seed for decodeText, plus counters
     * rewritten modulo 128 by decodeString, screenInfoList and userAgent, with no synchronization
     * around them.
     */
    companion object {
        @JvmField
        var decodeKeys: ByteArray? = null

        @JvmField
        var decodeSeed: Int = 0
        private var sequenceA: Int = 0
        private var sequenceB: Int = 0
        private var hashSlot: Int = 0
        private var describeSlot: Int = 0
        private var encodedIndices: IntArray? = null

        /**
         * Runs once when the companion is first initialized. It fills the key table and seed, then
         * sets the counters; because encodedIndices starts empty, both key-transform loops in
         * decodeString iterate zero times.
         */
        init {
            initDecodeData()
            sequenceA = 0
            sequenceB = 1
            hashSlot = 0
            describeSlot = 1
            encodedIndices = intArrayOf()
        }

        /**
         * Sets the table that decodeText reads byte deltas from and the seed value; internal
         * visibility lets other code in the module reset them.
         */
        internal fun initDecodeData() {
            decodeKeys = byteArrayOf()
            decodeSeed = 200
        }

        // Decodes the encoded blocks with a 16-round block cipher and stores the first [length] chars in out[0].
        private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // When encodedIndices is present, each entry is passed through a static int-to-int
            // method found by reflection and cached under a fixed key. The transformed copy
            // replaces keys, and encodedIndices itself is left unchanged.
            var keys = encodedIndices
            if (keys != null) {
                sequenceB = (sequenceA + 17) % 128
                val count = keys.size
                val transformed = IntArray(count)
                for (index in 0 until count) {
                    val key = keys[index]
                    val transformedKey: Int = try {
                        val args = arrayOf<Any?>(key)
                        val cache = PendingRequest.methodCache
                        var method: Any? = cache[-787639420]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val resolved = PendingRequest.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2245,
                                (android.os.Process.myTid() shr 22) + 33,
                                (View.getDefaultSize(0, 0) + 16319).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // The method name is rebuilt by decodeText into name[0] before the
                            // getMethod lookup.
                            decodeText(seed.toShort(), offset.toInt(), (offset + 1).toByte().toInt(), name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-787639420] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[index] = transformedKey
                }
                keys = transformed
            }
            // keyCount sets how many subkeys are copied. The final step reads subKeys[16] and
            // subKeys[17], so the key array needs at least 18 entries.
            val keyCount = keys!!.size
            val subKeys = IntArray(keyCount)
            // The same transform runs a second time over encodedIndices to fill the subkey array,
            // sharing the first pass's cache slot.
            var source = encodedIndices
            if (source != null) {
                sequenceB = (sequenceA + 105) % 128
                val count = source.size
                val transformed = IntArray(count)
                for (index in 0 until count) {
                    val key = source[index]
                    val transformedKey: Int = try {
                        val args = arrayOf<Any?>(key)
                        val cache = PendingRequest.methodCache
                        var method: Any? = cache[-787639420]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val resolved = PendingRequest.loadClass(
                                2245 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33,
                                (16319 - View.MeasureSpec.getMode(0)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(seed.toShort(), offset.toInt(), (offset + 1).toByte().toInt(), name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-787639420] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[index] = transformedKey
                }
                source = transformed
            }
            System.arraycopy(source, 0, subKeys, 0, keyCount)
            state.index = 0
            // The loop exits once state.index is at least encoded.size. After the reset, nothing
            // in this method assigns state.index; it is only handed to the reflective call made
            // after each block.
            while (true) {
                var position = state.index
                if (position < encoded.size) {
                    sequenceA = (sequenceB + 11) % 128
                    val first = encoded[position]
                    val high1 = (first shr 16).toChar()
                    block[0] = high1
                    val low1 = first.toChar()
                    block[1] = low1
                    val high2 = (encoded[position + 1] shr 16).toChar()
                    block[2] = high2
                    position++
                    val low2 = encoded[position].toChar()
                    block[3] = low2
                    // The four chars are rejoined into two 32-bit halves; for example, chars
                    // 0x0001 and 0x0002 give left = 0x00010002.
                    state.left = (high1.code shl 16) + low1.code
                    state.right = (high2.code shl 16) + low2.code
                    // Subkeys are permuted by CipherState.permuteKeys before the rounds and again
                    // after each output block is formed.
                    CipherState.permuteKeys(subKeys)
                    var round = 0
                    // Rounds follow a Feistel pattern. The left half is combined with
                    // subKeys[round] and passed through roundFunction and a reflective static
                    // method that also receives state; the halves then swap, with that method's
                    // result as the new right half.
                    while (round < 16) {
                        // The parity of sequenceB + 35 selects the branch for this round, and
                        // sequenceA keeps that sum modulo 128.
                        val step = sequenceB + 35
                        sequenceA = step % 128
                        if (step % 2 != 0) {
                            state.left = state.left or subKeys[round]
                            val mixed = CipherState.roundFunction(state.left)
                            val result: Int = try {
                                val args = arrayOf<Any?>(state, mixed, state, state)
                                val cache = PendingRequest.methodCache
                                var method: Any? = cache[-27689140]
                                if (method == null) {
                                    val classIndex = View.getDefaultSize(0, 0) + 60
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    method = (PendingRequest.loadClass(
                                        classIndex,
                                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 40,
                                        (11464 - TextUtils.getTrimmedLength("")).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    cache[-27689140] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            state.left = state.right
                            state.right = result
                            round += 39
                            continue
                        }
                        state.left = state.left xor subKeys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val result: Int = try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            val cache = PendingRequest.methodCache
                            var method: Any? = cache[-27689140]
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val classIndex = 61 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                val classLength = 41 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (PendingRequest.loadClass(
                                    classIndex,
                                    classLength,
                                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 11464).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-27689140] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = result
                        round++
                    }
                    val left = state.left
                    val right = state.right
                    // After the rounds, the halves are swapped and each is XORed with subKeys[16]
                    // or subKeys[17], then split back into four 16-bit chars.
                    val newRight = left xor subKeys[16]
                    state.right = newRight
                    val newLeft = right xor subKeys[17]
                    state.left = newLeft
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    CipherState.permuteKeys(subKeys)
                    val blockIndex = state.index
                    // chars holds two slots per encoded int, matching the four chars produced from
                    // each two-int block.
                    chars[blockIndex * 2] = block[0]
                    chars[blockIndex * 2 + 1] = block[1]
                    chars[blockIndex * 2 + 2] = block[2]
                    chars[blockIndex * 2 + 3] = block[3]
                    // After each block a static two-argument method is invoked with state. Its
                    // name is rebuilt by decodeText, and the Method is cached under its own key.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = PendingRequest.methodCache
                        var method: Any? = cache[-214432169]
                        if (method == null) {
                            val resolved = PendingRequest.loadClass(
                                2105 - TextUtils.getOffsetAfter("", 0),
                                AndroidCharacter.getMirror('0').code + 18,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val seed: Byte = 1
                            val offset = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(seed.toShort(), offset.toInt(), (offset + 1).toByte().toInt(), name)
                            method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-214432169] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    sequenceA = (sequenceB + 27) % 128
                    continue
                }
                // Only the first length chars become the result; the String constructor throws if
                // length exceeds chars.size.
                out[0] = String(chars, 0, length)
                return
            }
        }

        // Builds a string by summing byte deltas from decodeKeys, starting at the given seed.
        private fun decodeText(start: Short, tableOffset: Int, halfLength: Int, out: Array<Any?>) {
            val table = decodeKeys
            // Output starts at start * 4 + 65, and the table index starts at tableOffset + 4. For
            // example, start 0 gives a first byte of 65, and each later byte adds the next table
            // entry to the running value.
            var value = start * 4 + 65
            // Output length is halfLength * 2 + 1, so halfLength 0 yields one byte and the loop
            // returns before reading the table.
            val length = halfLength * 2 + 1
            var index = tableOffset + 4
            val bytes = ByteArray(length)
            var position: Int
            // With no table, the index is added to the starting value before the first byte is
            // written.
            if (table == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![index]
                position = next
            }
        }
    }

    /**
     * Returns a one-element list holding the collector's current ScreenInfo. The parity of
     * describeSlot + 117 picks the branch, and hashSlot keeps that sum modulo 128.
     */
    private fun screenInfoList(): List<ScreenInfo> {
        val i = describeSlot + 117
        hashSlot = i % 128
        if (i % 2 != 0) {
            val id: ScreenInfo = screenInfoCollector.screenInfo
            listOf(id)
            throw NullPointerException()
        }
        val id: ScreenInfo = screenInfoCollector.screenInfo
        return listOf(id)
    }

    /**
     * Reads the http.agent property through valueLookup. hashSlot and describeSlot are rewritten
     * modulo 128 around the lookup, and the parity of hashSlot + 93 selects the exit path.
     */
    private fun userAgent(): String? {
        hashSlot = (describeSlot + 125) % 128
        val httpAgent = valueLookup.getProperty("http.agent")
        val i = hashSlot + 93
        describeSlot = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return httpAgent
    }

}
