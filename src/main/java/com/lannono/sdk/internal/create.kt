/*
 * Compresses a string with Deflater at best compression and appends "*" plus the original UTF-8
 * byte count. The result is then Base64-encoded, and any exception is returned as text.
 */
package com.lannono.sdk.internal

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater

class create : ExternalAuthFragment {


    override fun getDisplayName(s: String): String {
        var returnString = ""
        try {
            val sourceString = s

            val data = sourceString.toByteArray(StandardCharsets.UTF_8)
            val deflater = Deflater(Deflater.BEST_COMPRESSION)
            deflater.setInput(data)
            deflater.finish()

            // create a temporary byte array for produce cmpresed data
            val compressedData = ByteArray(data.size)
            // deflate writes at most data.size bytes here and returns how many it produced.
            val size: Int = deflater.deflate(compressedData)

            // Each compressed byte becomes one char through ISO_8859_1 and is then re-encoded as
            // UTF-8, so bytes of 0x80 and above take two bytes; input "abc" gets the suffix "*3".
            val zipBase64= String(compressedData, 0, size, StandardCharsets.ISO_8859_1) + "*" + data.size

            val byteString = zipBase64.toByteArray(StandardCharsets.UTF_8)
            // Base64.DEFAULT inserts line breaks in the output.
            returnString = Base64.encodeToString(byteString, Base64.DEFAULT)

        } catch (e: java.lang.Exception) {
            // Failures return the exception's text instead of throwing, so the caller gets a
            // string in every case.
            return e.toString()
        }
        return returnString
    }

}
