/*
 * Holds one Retrofit instance; each createService call gives an implementation of a service
 * interface that shares its client and converters. Without a client or builder, a plain
 * OkHttpClient is used.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the generated API services over Retrofit at basePath (ending in "/"), reading and
 * writing the models as JSON.
 */
class ApiClient(
    private val basePath: String,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val okHttpClient: OkHttpClient = okHttpClientBuilder?.build() ?: OkHttpClient()
) {
    /**
     * Scalars is added first, so plain String and primitive bodies are handled as text; everything
     * else goes to Moshi using Kotlin reflection.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(basePath)
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
