/*
 * OkHttp interceptor that logs start and completion events for Retrofit calls whose interface
 * method carries RequestCode; every other request passes through without logging.
 */
package com.lannono.sdk.internal

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class OnErrorCallback : Interceptor {
    private val apiLogger: InternalLogger

    init {
        ServiceLocator.getInstance()
        this.apiLogger = ServiceLocator.getApiLogger()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val rx = chain.request()

        val invocation = rx.tag(Invocation::class.java)
        val anno = invocation?.method()?.getAnnotation(RequestCode::class.java)
        // -1 stands for no Retrofit invocation tag or no annotation; an annotation whose value is
        // -1 is also skipped.
        val enumValue = anno?.value ?: -1
        if (enumValue == -1) {
            return chain.proceed(rx)
        }

        this.apiLogger.log(ApiCallEvent(enumValue, "Api call started"))
        // If proceed throws, the exception propagates and no completion event is logged.
        val resp = chain.proceed(rx)
        this.apiLogger.log(ApiCallEvent(enumValue, "Api call completed"))
        return resp
    }
}
