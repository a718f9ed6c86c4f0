/*
 * Builds one OkHttp client with the auth interceptor, optional extra headers, silent logging and a
 * 10 MB disk cache, then hands it to ApiClient to create the offers-and-discounts service. All
 * setup runs in property initialisers in declaration order, so the cache and interceptors must be
 * declared before okhttpBuilder, and okhttpBuilder before apiClient. The cache-control rewrite is
 * added as a network interceptor, so the cache stores the rewritten headers.
 */
package uk.co.alviro.creditcard.library_openapi_generator

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.auth.ObjectDumper
import uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api.OffersDiscountsHttpHandlerApi
import uk.co.alviro.creditcard.library_openapi_generator.generated.infrastructure.ApiClient
import uk.co.alviro.creditcard.library_openapi_generator.interceptor.AuthInterceptor

class OpenApiRestClient(
    private val baseUrl: String,
    private val context: Context,
    private val brand: String,
    private val versionName: String,
    private val versionCode: Int,
    private val tenant: String,
    private val mapiClient: ConnectionClient2,
    private val testingHeaders: Map<String, String>?
) : OpenApiRestClientInterface {

    private val cacheSize = 10 * 1024 * 1024 // 10MB
    private val cacheDir = File(context.cacheDir, "http_cache")
    /**
     * 10 * 1024 * 1024 gives 10,485,760 bytes, widened to Long because Cache takes a Long size.
     */
    private val cache = Cache(cacheDir, cacheSize.toLong())

    // Marks every response as publicly cacheable for 60 seconds
    private val cacheControlInterceptor = Interceptor { chain ->
        chain.proceed(chain.request()).newBuilder()
            .header("Cache-Control", "public, max-age=" + 60)
            .removeHeader("Pragma")
            .build()
    }

    private val okhttpBuilder = OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        callTimeout(30, TimeUnit.SECONDS)

        // Application interceptors run in the order they are added: auth first, then the optional
        // header interceptor, then logging.
        addInterceptor(AuthInterceptor(mapiClient))
        // A null testingHeaders map adds no interceptor at all.
        testingHeaders?.let {
            addInterceptor(ObjectDumper.createHeadersInterceptor(testingHeaders))
        }
        // Create a common logging interceptor
        val interceptor = HttpLoggingInterceptor().apply {
            // NONE logs nothing, so redacting Authorization only matters if the level is raised.
            level = HttpLoggingInterceptor.Level.NONE
            redactHeader("Authorization")
        }
        addInterceptor(interceptor)

        // Set the network interceptor
        addNetworkInterceptor(cacheControlInterceptor)
        // Set the cache
        cache(cache)
    }

    /**
     * The client is built here, once, so changes made to the builder afterwards do not reach it.
     */
    private val apiClient = ApiClient(basePath = baseUrl,
        okHttpClientBuilder = okhttpBuilder,
        okHttpClient = okhttpBuilder.build()
    )

    private val offersAndDiscountService: OffersDiscountsHttpHandlerApi = apiClient.createService(OffersDiscountsHttpHandlerApi::class.java)

    /**
     * Returns the same service instance created at construction; nothing here actually suspends.
     */
    override suspend fun getOffersAndDiscountService(): OffersDiscountsHttpHandlerApi {
       return offersAndDiscountService
    }
}
