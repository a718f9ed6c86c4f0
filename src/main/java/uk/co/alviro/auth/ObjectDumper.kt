package uk.co.alviro.auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor

/**
 * Writes objects out as JSON, and makes the interceptor that adds a fixed set of headers.
 */
object ObjectDumper {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun dump(value: Any): String = moshi.adapter<Any>(value.javaClass).toJson(value)

    fun createHeadersInterceptor(headers: Map<String, String>): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build())
    }
}
