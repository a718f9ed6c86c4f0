/*
 * Intercepts OkHttp calls and either forwards a request untouched or routes it through the crypto
 * manager of the given CryptoContext. On the encrypting path a request id is obtained first. It
 * comes from preparing the body or, for requests without a body, directly from the manager, and is
 * then appended to the URL. The same id is later passed to processResponse so the response text
 * can be transformed. The manager is loaded on demand before first use.
 */
package com.lannono.sdk.internal

import android.text.TextUtils

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class RequestEncryptionInterceptor(private val provider: CryptoContext) : Interceptor {
    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The choice of path depends on a header lookup and a fixed string test; when either
        // holds, the request goes to proceedRequest.
        return if (!TextUtils.isEmpty(
                originalRequest.header(
                    ""
                )
            ) || "prodExternal".startsWith("")
        ) proceedRequest(chain, originalRequest) else encryptRequest(chain, originalRequest)
    }

    @Throws(Exception::class)
    private fun encryptRequest(chain: Interceptor.Chain, originalRequest: Request): Response {
        // Loading happens lazily here, so the manager is ready before prepareRequest or requestId
        // is called.
        if (!provider.manager.isLoaded) {
            provider.manager.load()
        }

        val requestBuilder = originalRequest.newBuilder()
        val requestId: String
        if (originalRequest.body != null) {
            // The body is read to text with its declared charset, then replaced by the prepared
            // data, sent as application/json under the original HTTP method.
            val string = readBody(originalRequest.body)
            // A null result aborts the call with RequestPreparationException instead of sending
            // the plain body.
            val prepareRequest = provider.manager.prepareRequest(provider.rawValue, string)
                ?: throw RequestPreparationException("Unexpected error during request preparation")

            requestId = prepareRequest.id

            val mediaType = "application/json".toMediaTypeOrNull()
            val requestBody = prepareRequest.data.toRequestBody(mediaType)
            requestBuilder.method(originalRequest.method, requestBody)

        } else {
            requestBuilder.method(originalRequest.method, originalRequest.body)
            // With no body there is nothing to prepare, so the id comes straight from the manager;
            // a null id also throws RequestPreparationException.
            requestId = provider.manager.requestId()
                ?: throw RequestPreparationException("Unexpected error during request preparation")

            // The URL is rebuilt from its parts so the request id is added to the query
            val url = originalRequest.url
            val urlBuilder = HttpUrl.Builder()
                .scheme(url.scheme)
                .host(url.host)
                .port(url.port)
                .query(url.query)
                .addQueryParameter("requestId", requestId)
            for (segment in url.pathSegments) {
                urlBuilder.addPathSegment(segment)
            }

            val newUrl = urlBuilder.build()
            requestBuilder.url(newUrl)
        }

        // The id from either branch ties the response to the request it was prepared for.
        return decryptResponse(chain.proceed(requestBuilder.build()), requestId)
    }

    @Throws(Exception::class)
    private fun decryptResponse(response: Response, requestId: String): Response {
        val body = response.body

        if (body != null) {
            // string() consumes the body, so a fresh body with the same content type must be
            // built; when processResponse returns null the raw text is kept.
            var responseBody = body.string()
            val responseState =
                provider.manager.processResponse(provider.rawValue, requestId, responseBody)

            if (responseState != null) {
                responseBody = responseState.body
            }

            val newResponse = responseBody.toResponseBody(body.contentType())
            val responseBuilder = response.newBuilder()
            responseBuilder.body(newResponse)
            return responseBuilder.build()
        }

        // Responses without a body are passed back unchanged.
        return response
    }

    @Throws(IOException::class)
    private fun readBody(body: RequestBody?): String {
        val buffer = Buffer()
        body!!.writeTo(buffer)
        // Uses the charset from the body's content type, falling back to UTF8 when there is no
        // content type or no charset parameter.
        val contentType = body.let {
            it.contentType()?.charset(UTF8)
        } ?: UTF8
        return buffer.readString(contentType)
    }

    /**
     * Sends the original request down the chain and returns its response as is.
     */
    @Throws(IOException::class)
    private fun proceedRequest(chain: Interceptor.Chain, originalRequest: Request): Response {
        val builder = originalRequest.newBuilder()
        builder.method(originalRequest.method, originalRequest.body)
        builder.headers(originalRequest.headers)
        builder.removeHeader("")
        val response = chain.proceed(originalRequest)
        return response
    }

    companion object {
        private val UTF8: Charset = charset("")
    }
}
