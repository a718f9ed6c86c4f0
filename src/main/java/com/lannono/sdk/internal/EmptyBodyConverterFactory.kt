/*
 * Wraps whichever converter Retrofit would otherwise pick for each response type. The emptiness
 * test uses contentLength, so only a declared length of exactly 0 yields null. An unknown length
 * of -1 still reaches the delegate.
 */
package com.lannono.sdk.internal

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Delegates to the next response body converter, but yields null for an empty body.
 */
internal class EmptyBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Passing this factory makes Retrofit search only the factories registered after it.
        val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            convertOrNull(delegate, body)
        }
    }
    private fun convertOrNull(converter: Converter<ResponseBody, Any>, body: ResponseBody): Any? {
        return if (body.contentLength() != 0L) converter.convert(body) else null
    }
}
