/*
 * Adds every header in the fixed Headers set to each request before passing it on. addHeader keeps
 * existing values with the same name instead of replacing them.
 */
package uk.co.alviro.graphql.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val headers: Headers
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain
            .request()
            .newBuilder()
            .apply {
                for ((key, value) in headers) {
                    addHeader(key, value)
                }
            }
            .build()
        return chain.proceed(newRequest)
    }
}
