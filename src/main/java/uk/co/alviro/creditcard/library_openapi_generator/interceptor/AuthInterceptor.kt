package uk.co.alviro.creditcard.library_openapi_generator.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import uk.co.alviro.android.ConnectionClient2

/**
 * Signs each call to the BFF with the mobile API client's current session.
 */
class AuthInterceptor(private val mapiClient: ConnectionClient2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorization = mapiClient.authorizationHeader()
        val request = chain.request().newBuilder().apply {
            if (authorization.isNotEmpty()) header("Authorization", authorization)
        }.build()
        return chain.proceed(request)
    }
}
