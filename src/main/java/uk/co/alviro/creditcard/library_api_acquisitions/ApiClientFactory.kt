/*
 * Builds a Retrofit client for the acquisition service and declares its endpoints in one
 * interface. createApi assembles an OkHttp client with fixed timeouts, an optional authenticator
 * and optional interceptors, then binds AcquisitionApi to it under the given base URL. Request and
 * response bodies travel as raw strings through the scalars converter, so callers serialize JSON
 * themselves and pass the String responses to a parser such as ApiResponseBuilder.parseResponse.
 * All endpoints suspend except refreshToken, which returns a Call.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

object ApiClientFactory
{
    // Each call builds a separate OkHttpClient with its own connection pool. Retrofit throws
    // unless the baseUrl path ends in "/", and relative paths such as "addresslookup" are resolved
    // against it.
    fun createApi(baseUrl: String, authenticator: Authenticator?, interceptors: List<Interceptor>?): AcquisitionApi
    {
        // callTimeout limits the whole call to 30 seconds, including any retry the authenticator
        // starts. The connect, write and read phases also each have their own 30-second limit.
        val okhttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .callTimeout(30L, TimeUnit.SECONDS)

        // Without an authenticator, a 401 reply goes straight back to the caller.
        if (authenticator != null)
            okhttpClientBuilder.authenticator(authenticator)

        // Interceptors run in list order as application interceptors; a null list adds none.
        if (interceptors != null)
            for (interceptor in interceptors)
                okhttpClientBuilder.addInterceptor(interceptor)

        val okhttpClient = okhttpClientBuilder.build()

        // The scalars converter handles String bodies in both directions. getDocument's
        // ResponseBody needs no converter because Retrofit supports that type directly.
        val built = Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

        return built.create(AcquisitionApi::class.java)
    }

    // A method's Content-Type header overrides the text/plain type the scalars converter gives a
    // String body, so the server receives it as JSON. authToken is the whole Authorization header
    // value.
    interface AcquisitionApi {
        @Headers("Content-Type: application/json")
        @POST("addresslookup")
        suspend fun lookupAddress(@Header("Authorization") authToken: String,
                                  @Header("X-Correlation-ID") correlationID: String,
                                  @Body requestBody: String): Response<String>

        /**
         * Path values are URL-encoded, so a slash inside document becomes %2F and stays in one
         * segment. The caller must close or fully read the returned ResponseBody.
         */
        @GET("applicant/document/{document}/{type}")
        suspend fun getDocument(@Header("Authorization") authToken: String,
                                @Header("X-Correlation-ID") correlationID: String,
                                @Path("document") document: String,
                                @Path("type") type: String): Response<ResponseBody>

        /**
         * Sends no Authorization header, so it works before a session exists. createApplicant uses
         * PATCH on the same path with a token.
         */
        @Headers("Content-Type: application/json")
        @POST("applicant")
        suspend fun createApplicantWithoutAuth(@Header("X-Correlation-ID") correlationID: String,
                                               @Body requestBody: String): Response<String>

        @Headers("Content-Type: application/json")
        @POST("applicant/login")
        suspend fun login(@Header("X-Correlation-ID") correlationID: String,
                          @Body requestBody: String): Response<String>

        /**
         * Returns a Call so it can run synchronously with execute() where suspending is
         * impossible. refreshTokenAsync posts to the same endpoint as a suspend function.
         */
        @Headers("Content-Type: application/json")
        @POST("refreshtoken")
        fun refreshToken(@Header("Authorization") authToken: String,
                         @Header("X-Correlation-ID") correlationID: String,
                         @Body requestBody: String
        ): Call<String>

        @Headers("Content-Type: application/json")
        @POST("refreshtoken")
        suspend fun refreshTokenAsync(@Header("Authorization") authToken: String,
                                      @Header("X-Correlation-ID") correlationID: String,
                                      @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("getaddress")
        suspend fun getAddress(@Header("Authorization") authToken: String,
                               @Header("X-Correlation-ID") correlationID: String,
                               @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("sendpennydropcode")
        suspend fun sendPennyDropCode(@Header("Authorization") authToken: String,
                                      @Header("X-Correlation-ID") correlationID: String,
                                      @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("validatepennydropcode")
        suspend fun validatePennyDropCode(@Header("Authorization") authToken: String,
                                          @Header("X-Correlation-ID") correlationID: String,
                                          @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("requestsmscodeforaml")
        suspend fun requestSmsCodeForAml(@Header("Authorization") authToken: String,
                                         @Header("X-Correlation-ID") correlationID: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("verifysmscodeforaml")
        suspend fun verifySmsCodeForAml(@Header("Authorization") authToken: String,
                                        @Header("X-Correlation-ID") correlationID: String,
                                        @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @PATCH("applicant")
        suspend fun createApplicant(@Header("Authorization") authToken: String,
                                    @Header("X-Correlation-ID") correlationID: String,
                                    @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("applicant/apply")
        suspend fun applyApplicant(@Header("Authorization") authToken: String,
                                   @Header("X-Correlation-ID") correlationID: String,
                                   @Body requestBody: String
        ): Response<String>

        /**
         * Declares no Content-Type and, like requestSmsCodeForAml, takes no body parameter.
         */
        @POST("applicant/validatecontact")
        suspend fun validateContact(@Header("Authorization") authToken: String,
                                    @Header("X-Correlation-ID") correlationID: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("applicant/quote")
        suspend fun getQuote(@Header("Authorization") authToken: String,
                             @Header("X-Correlation-ID") correlationID: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("applicant/register")
        suspend fun registerApplicant(@Header("Authorization") authToken: String,
                                      @Header("X-Correlation-ID") correlationID: String,
                                      @Body requestBody: String
        ): Response<String>

        /**
         * Adds fcmToken as the X-App-FCMToken header alongside the JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("applicant/board")
        suspend fun submitBoard(@Header("Authorization") authToken: String,
                                @Header("X-Correlation-ID") correlationID: String,
                                @Header("X-App-FCMToken") fcmToken: String,
                                @Body requestBody: String
        ): Response<String>
    }
}
