/*
 * Holds an HTTP call's status code, body, success flag, error text, request URL, decoded data and
 * headers; every constructor parameter has a default, so any subset can be supplied.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonClass
import okhttp3.Headers
import okhttp3.HttpUrl

@JsonClass(generateAdapter = true)
data class APIResponse constructor(
        var code: Int = 0,
        var body: String? = null,
        var isSuccessful: Boolean = false,
    var error: String? = null,
    val requestUrl: HttpUrl? = null,
        var data: Any? = null,
        var headers: Headers? = null

) {
    fun getHeader(name: String): String? {
        return headers?.get(name)
    }

    @JsonClass(generateAdapter = true)
    data class Success<T>(
        val success: T
    )
    companion object
}
