package com.lannono.util

/**
 * Stand-in for the Callsign SDK's hex helper (vendor code that can't be had): writes bytes as hex
 * text in the case asked for, with the separator given, if any, between the bytes.
 */
class HexConverter @JvmOverloads constructor(private val outputCase: OutputCase, private val separator: Char? = null) {
    enum class OutputCase { LOWERCASE, UPPERCASE }

    fun encode(bytes: ByteArray): String {
        val hex = bytes.joinToString(separator?.toString() ?: "") { "%02x".format(it) }
        return if (outputCase == OutputCase.UPPERCASE) hex.uppercase() else hex
    }

    /**
     * The decoding step that `TextDecryptor.decodeValue` puts a stored value through (obfuscated name `d`): no decoder
     * is written, so it hands back what it is given.
     */
    fun d(value: String): String = value

    companion object {
        /** Reads hex text (two digits a byte) back into bytes. */
        @JvmStatic
        fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
