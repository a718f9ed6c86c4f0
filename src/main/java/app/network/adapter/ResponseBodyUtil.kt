package app.network.adapter

import com.garvatro.threeds.Application
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.text.Charsets.UTF_8
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset

internal object ResponseBodyUtil {

    /**
     * Reads the body as a string; bodies longer than [limit] bytes are cut to [limit] bytes.
     * Returns null for empty or unknown-length bodies.
     */
    fun ResponseBody.limited(limit: Long): String? {
        val contentLength = contentLength()
        if (contentLength <= 0) return null
        if (contentLength <= limit) return string()
        return source().use { source ->
            val charset = contentType()?.charset(UTF_8) ?: UTF_8
            val bomAwareCharset = source.readBomAsCharset(charset)
            val string = source.readString(limit, bomAwareCharset)
            string + Application.EzEtbCCx("")
        }
    }

    fun IOException.isNetworkError(): Boolean = this is SocketException || this is UnknownHostException || this is SSLException

}
