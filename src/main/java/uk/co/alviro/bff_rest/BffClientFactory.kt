/*
 * Builds a Retrofit client for the backend REST endpoints. BffService declares each call as a
 * suspend function that maps path segments, headers and a JSON body onto an HTTP request, and
 * returns a Retrofit Response wrapping the decoded body. createApi assembles an OkHttpClient with
 * fixed 30-second timeouts, a Content-Type interceptor and any interceptors the caller supplies.
 * It hands that client to Retrofit with a Moshi converter and returns a proxy implementing
 * BffService. Most calls carry the brand in the X-App-Brand header; the attachment, statement and
 * integrity calls send the caller's token in an authorization header instead, getFeatures takes a
 * header map, and getRetailers sends no headers of its own.
 */
package uk.co.alviro.bff_rest

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PATCH
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import uk.co.alviro.bff_rest.dataclasses.AddressResponse
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResponse
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.BffRetrieveApplicationRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.RegisterUserRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.RegisterUserResponse
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.RetrievedApplicationResponse
import uk.co.alviro.bff_rest.dataclasses.ApplicationSignRequestData
import uk.co.alviro.bff_rest.dataclasses.ApplicationSignResponse
import uk.co.alviro.bff_rest.dataclasses.AttachmentResponse
import uk.co.alviro.bff_rest.dataclasses.ContentRetailer
import uk.co.alviro.bff_rest.dataclasses.DecisionResponse
import uk.co.alviro.bff_rest.dataclasses.GetAddressRequestData
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData
import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration
import uk.co.alviro.bff_rest.dataclasses.OtpResponse
import uk.co.alviro.bff_rest.dataclasses.OtpVerifyRequestData
import uk.co.alviro.bff_rest.dataclasses.OtpVerifyResponse
import uk.co.alviro.bff_rest.dataclasses.PennyDropResponse
import uk.co.alviro.bff_rest.dataclasses.PennyDropVerifyRequestData
import uk.co.alviro.bff_rest.dataclasses.PennyDropVerifyResponse
import uk.co.alviro.bff_rest.dataclasses.QuoteResponse
import uk.co.alviro.bff_rest.dataclasses.SearchAddressRequestData
import uk.co.alviro.bff_rest.dataclasses.SearchAddressResponse
import uk.co.alviro.bff_rest.dataclasses.ValidateContactDetailsResponse

/**
 * Purpose of this object is to build instances of
 * [BffService].
 */
internal object BffClientFactory {

    /**
     * Non-2xx replies come back as a Response whose isSuccessful is false rather than as an
     * exception, while I/O failures and timeouts are thrown from the suspend call. Paths starting
     * with "/" replace any path on the base URL, while the relative "features" and
     * "content/retailers" are appended to it. For example, with a base URL ending in "/api/",
     * "/addresses" resolves at the host root but "features" resolves under "/api/".
     */
    interface BffService {
        @POST("/applications/{id}/retrieve")
        suspend fun retrieveApplication(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String,
            @Body request: BffRetrieveApplicationRequest
        ) : Response<RetrievedApplicationResponse>

        @POST("/address/search-address")
        suspend fun searchAddress(
            @Header("X-App-Brand") brand: String,
            @Body request: SearchAddressRequestData
        ): Response<SearchAddressResponse>

        @POST("/addresses")
        suspend fun getAddresses(
            @Header("X-App-Brand") brand: String,
            @Body request: GetAddressRequestData
        ) : Response<AddressResponse>

        @POST("/applications/{id}/eligibility")
        suspend fun getEligibility(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String
        ) : Response<QuoteResponse>

        @POST("/attachment/{attachmentId}")
        suspend fun getAttachment(
            @Path("attachmentId") attachmentId: String,
            @Header("authorization")jwtToken: String
        ) : Response<AttachmentResponse>

        @POST("/statement/attachment/{statementDate}")
        suspend fun getStatementAttachment(
            @Path("statementDate") statementDate: String,
            @Header("authorization") jwtToken: String
        ): Response<AttachmentResponse>

        @POST("/applications/{id}/board")
        suspend fun signApplication(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String,
            @Body request: ApplicationSignRequestData
        ) : Response<ApplicationSignResponse>

        @POST("/applications/{id}/register")
        suspend fun registerUser(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String,
            @Body requestData: RegisterUserRequest
        ): Response<RegisterUserResponse>

        /**
         * Only the Moshi converter is registered, so this String body is encoded as a JSON string
         * value, quotes included, rather than sent as raw text.
         */
        @POST("/applications/{id}/decision")
        suspend fun submitDecision(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String,
            @Body requestData: String
        ): Response<DecisionResponse>

        /**
         * Only the status and headers are of use here, because the Unit result drops any response
         * body.
         */
        @POST("/integrity/token")
        suspend fun createIntegrityToken(
            @Header("authorization")jwtToken: String,
            @Body integrityRequestData: IntegrityRequestData
        ): Response<Unit>

        @POST("/applications/{id}/kycauthentications/otp")
        suspend fun requestOtp(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String
        ) : Response<OtpResponse>

        @POST("/applications/{id}/kycauthentications/otp/{authId}/resend")
        suspend fun resendOtp(
            @Path("id")id: String,
            @Path("authId") authId: String,
            @Header("X-App-Brand") brand: String
        ) : Response<OtpResponse>

        @GET("/applications/{id}/validate-contacts")
        suspend fun validateContacts(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String
        ): Response<ValidateContactDetailsResponse>

        /**
         * The raw ResponseBody is returned without conversion, so the caller must read or close it
         * to release the connection.
         */
        @GET("/applications/{id}/documents/{documentType}")
        suspend fun getDocument(
            @Header("X-Document-Format") format: String,
            @Header("X-App-Brand") brand: String,
            @Path("id") id: String,
            @Path("documentType") documentType: String
        ) : Response<ResponseBody>

        @PATCH("/applications/{id}")
        suspend fun updateApplication(
            @Header("X-App-Brand") brand: String,
            @Path("id") id: String,
            @Body request: ApplicationRequest
        ): Response<ApplicationResponse>

        @POST("/applications/{id}/kycauthentications/otp/{authId}/validate")
        suspend fun validateOtp(
            @Path("id")id: String,
            @Path("authId") authId: String,
            @Header("X-App-Brand") brand: String,
            @Body request: OtpVerifyRequestData
        ) : Response<OtpVerifyResponse>

        /**
         * Every entry in the map becomes a request header, so the caller chooses all headers for
         * this call, including any brand header.
         */
        @GET("features")
        suspend fun getFeatures(@HeaderMap headers: Map<String, String>): Response<MobileFeatureConfiguration>

        @GET("content/retailers")
        suspend fun getRetailers(): Response<List<ContentRetailer>>

        /**
         * The String body is JSON-encoded in the same way as in submitDecision.
         */
        @POST("/applications/{id}/kycauthentications/pennydrop")
        suspend fun requestPennyDrop(
            @Path("id")id: String,
            @Header("X-App-Brand") brand: String,
            @Body requestData: String
        ) : Response<PennyDropResponse>

        @POST("/applications/{id}/kycauthentications/pennydrop/{authId}/validate")
        suspend fun validatePennyDrop(
            @Path("id")id: String,
            @Path("authId") authId: String,
            @Header("X-App-Brand") brand: String,
            @Body request: PennyDropVerifyRequestData
        ) : Response<PennyDropVerifyResponse>

        @POST("/applications")
        suspend fun createApplication(
            @Header("X-App-Brand") brand: String,
            @Body request: ApplicationRequest
        ): Response<ApplicationResponse>
    }

    /**
     * baseUrl must end with "/" or Retrofit.Builder.baseUrl throws IllegalArgumentException, and a
     * null interceptor list simply adds none. Each call builds a separate OkHttpClient with its
     * own connection pool.
     */
    fun createApi(baseUrl: String, okHttpInterceptors: List<Interceptor>?): BffService {
        // Sets Content-Type to application/json on every request, replacing any earlier value, and
        // does so even for GET requests that have no body.
        val jsonContentInterceptor = Interceptor { chain ->
            val originalRequestBuilder = chain.request().newBuilder()
            val jsonHeaderRequest =
                originalRequestBuilder.header("Content-Type", "application/json").build()
            chain.proceed(jsonHeaderRequest)
        }

        // callTimeout bounds the whole call at 30 seconds, so a slow connect followed by a slow
        // read fails at 30 seconds overall even if each phase stays under its own 30-second limit.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .callTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(jsonContentInterceptor)
        // Caller interceptors are added after the JSON one and keep their list order, so they run
        // after it and already see the Content-Type header.
        okHttpInterceptors?.forEach { builder.addInterceptor(it) }
        val okHttpClient = builder.build()

        // The Moshi converter handles both request and response bodies, and Moshi finds adapters
        // such as AddressResponseJsonAdapter by its naming convention.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
        // Returns a proxy, and no network traffic happens until one of its methods is called.
        return retrofit.create(BffService::class.java)
    }
}
