/*
 * Builds the HTTP client for the app's backend and exposes a set of its endpoints as Retrofit
 * methods that send and receive plain strings. createApiService puts an OkHttpClient, with fixed
 * timeouts, an optional authenticator and caller-supplied interceptors, into a Retrofit instance
 * and returns a generated ApiService proxy. Every request and response body goes through the
 * scalars converter as a String, so callers serialise and parse JSON themselves. Suspend methods
 * use Retrofit's built-in coroutine support. The one method that is not suspend, refreshTokenSync,
 * is served by BlockingResponseAdapterFactory, which runs the call on the calling thread. Most
 * methods take the Authorization header value as a parameter instead of having the client add it.
 */
package uk.co.alviro.android

import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 재사용 가능한 Retrofit/OkHttp 팩토리.
 *
 * - baseUrl: 슬래시로 끝나야 함
 * 필요 시 createApiService 호출 시점에 외부에서 인터셉터를 주입할 수 있음.
 */
object ApiFactory {
    /**
     * Each call builds a new OkHttpClient and Retrofit, so clients from separate calls share no
     * connection pool or dispatcher. Retrofit.Builder.baseUrl throws IllegalArgumentException when
     * the URL is malformed or does not end in a slash, so a bad baseUrl fails here rather than at
     * the first request.
     */
    fun createApiService(
        baseUrl: String,
        authenticator: Authenticator?,
        interceptors: List<Interceptor>?
    ): ApiService {
        // The connect, write and read limits each apply to one phase. callTimeout caps the whole
        // call, including redirects and authenticator retries. A server that trickles data just
        // under the read limit therefore still fails after 30 seconds in total.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .apply {
                // OkHttp asks the authenticator for a replacement request when a response comes
                // back 401. If the authenticator returns null, the 401 goes to the caller. Without
                // an authenticator, every 401 reaches callers as an ordinary Response.
                if (authenticator != null) {
                    authenticator(authenticator)
                }
                // Interceptors are added as application interceptors in list order, so the first
                // one sees the request first and the response last. A null list and an empty list
                // both add nothing, and a duplicated interceptor runs once per occurrence.
                interceptors?.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }.build()

        // Call adapter factories added here are tried before Retrofit's built-in ones. The scalars
        // converter labels request bodies text/plain, and a Content-Type given through @Headers
        // replaces that label on the outgoing body.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(BlockingResponseAdapterFactory)
            .build()

        // Retrofit parses each method's annotations on its first use. A method the converter from
        // ScalarsConverterFactory.create() cannot handle (String bodies both ways) fails when first called, not here.
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Lets a method that is not suspend return Response<T>: the call is made on the calling thread.
     */
    private object BlockingResponseAdapterFactory : CallAdapter.Factory() {
        /**
         * Retrofit offers each method's adapted type here, and only a parameterised Response<T> is
         * accepted. A suspend method returning Response<T> is presented as Call<T>, whose raw type
         * is Call, so it is declined and falls back to Retrofit's own handling. In ApiService,
         * that leaves only refreshTokenSync for this adapter.
         */
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // A bare Response with no type argument is not a ParameterizedType, so it is declined.
            // Retrofit then reports that no call adapter fits when that method is first used.
            if (getRawType(returnType) != Response::class.java || returnType !is ParameterizedType) return null
            // For Response<String> this yields String, and for Response<out String> it yields the
            // upper bound String. This is the type the converter must then produce from the
            // response body.
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Response<Any>> {
                override fun responseType(): Type = bodyType
                // execute blocks until a response arrives or a timeout fires. An HTTP error status
                // still returns a Response with errorBody set, while network failures and timeouts
                // throw IOException from this call. On Android it must not run on the main thread,
                // where network I/O is rejected.
                override fun adapt(call: Call<Any>): Response<Any> = call.execute()
            }
        }
    }



    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's own path: a base
     * ending in api/ plus otp/send gives api/otp/send, whereas a leading slash would resolve
     * against the host root. Every method returns the raw Response, so callers check isSuccessful
     * and read body or errorBody. A 204 or 205 reply gives a null body.
     */
    interface ApiService {

        /**
         * Sent without an Authorization header. The body is the caller's String, written exactly
         * as given.
         */
        @Headers("Content-Type: application/json")
        @POST("verifyusername")
        suspend fun verifyUsername(@Body requestUserName: String): Response<String>

        /**
         * The Authorization value is sent verbatim, so the caller includes any scheme prefix the
         * server expects. fcmToken travels separately in X-App-FCMToken.
         */
        @Headers("Content-Type: application/json")
        @POST("signinbiometric")
        suspend fun signInBiometric(
            @Header("Authorization") oauthToken: String,
            @Header("X-App-FCMToken") fcmToken: String,
            @Body requestBody: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("signinbypasscodeotptoken")
        suspend fun signInByPasscodeOtpToken(
            @Header("Authorization") oauthToken: String,
            @Header("X-App-FCMToken") fcmToken: String,
            @Body requestBody: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("signinbytokenpasscode")
        suspend fun signInByTokenPasscode(
            @Header("Authorization") oauthToken: String,
            @Header("X-App-FCMToken") fcmToken: String,
            @Body requestBody: String,
        ): Response<String>

        /**
         * The converter neither quotes nor escapes the String, so widgetName must already be the
         * JSON the server expects, despite being labelled application/json.
         */
        @Headers("Content-Type: application/json")
        @PUT("welcomeportal/updatesinglewidgetprogress")
        suspend fun updateSingleWidgetProgress(
            @Header("Authorization") oauthToken: String,
            @Body widgetName: String,
        ): Response<String>

        /**
         * Like verifyUsername, this carries no Authorization header; the token goes in the body.
         */
        @Headers("Content-Type: application/json")
        @POST("refreshtoken")
        suspend fun refreshToken(@Body token: String): Response<String>

        /**
         * Same endpoint and body as refreshToken, but not suspend. BlockingResponseAdapterFactory
         * therefore adapts it, and it returns only after the request completes, so it can be
         * called from code outside a coroutine.
         */
        @Headers("Content-Type: application/json")
        @POST("refreshtoken")
        fun refreshTokenSync(@Body token: String): Response<String>

        @GET("features/getfeatures")
        @Headers("Content-Type: application/json")
        suspend fun getFeatures(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("payments/getsavedcards")
        @Headers("Content-Type: application/json")
        suspend fun getSavedCards(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("elvara/getpaymentamounts")
        @Headers("Content-Type: application/json")
        suspend fun getFasterPaymentAmounts(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("accountsetup/getwidgetsprogress")
        @Headers("Content-Type: application/json")
        suspend fun getAccountSetupWidgetsProgress(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("credithistory/getuserregistration")
        @Headers("Content-Type: application/json")
        suspend fun getCreditHistoryUser(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @POST("credithistory/registernewuser")
        @Headers("Content-Type: application/json")
        suspend fun registerCreditHistoryUser(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @POST("credithistory/updateuserregistration")
        @Headers("Content-Type: application/json")
        suspend fun updateCreditHistoryUser(
            @Header("Authorization") oauthToken: String,
            @Body unregisterCreditHistoryUserRequest: String
        ): Response<String>

        @POST("credithistory/unregisteruser")
        @Headers("Content-Type: application/json")
        suspend fun unregisterCreditHistoryUser(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("credithistory/getcreditsummary")
        @Headers("Content-Type: application/json")
        suspend fun getCreditSummary(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @PUT("welcomeportal/updatewelcomescreenstatus")
        @Headers("Content-Type: application/json")
        suspend fun updateWelcomeScreenStatus(
            @Header("Authorization") oauthToken: String,
            @Body screenName: String,
        ): Response<String>

        @GET("welcomeportal/checkwelcomescreenstatus")
        @Headers("Content-Type: application/json")
        suspend fun checkWelcomeScreenStatus(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("welcomeportal/getwidgetsprogress")
        @Headers("Content-Type: application/json")
        suspend fun getWelcomeWidgetsProgress(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @POST("devicebinding/generate")
        @Headers("Content-Type: application/json")
        suspend fun generateDeviceBinding(
            @Header("Authorization") oauthToken: String,
            @Body deviceName: String,
        ): Response<String>

        @POST("devicebinding/validate")
        @Headers("Content-Type: application/json")
        suspend fun validateDeviceBinding(
            @Header("Authorization") oauthToken: String,
            @Body deviceBinding: String,
        ): Response<String>



        @POST("creditlimitincrease/requestcreditlimitincrease")
        @Headers("Content-Type: application/json")
        suspend fun requestCreditLimitIncrease(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("device/createdevice")
        suspend fun createDevice(
            @Header("Authorization") oauthToken: String,
            @Body createdeviceRequest: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("device/updatebiometricfailure")
        suspend fun updateBiometricFailure(
            @Header("Authorization") oauthToken: String,
            @Body updatebiometricfailureRequest: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("device/updatebiometricfailurestepup")
        suspend fun updateBiometricFailureStepUp(
            @Header("Authorization") oauthToken: String,
            @Body updatebiometricfailureRequest: String,
        ): Response<String>

        /**
         * redirectRoute fills {page} and is percent-encoded, so a slash becomes %2F and the value
         * stays one path segment. A value of "." or ".." makes Retrofit throw
         * IllegalArgumentException.
         */
        @GET("credithistory/creditviewurl/{page}")
        @Headers("Content-Type: application/json")
        suspend fun getCreditViewUrl(
            @Header("Authorization") oauthToken: String,
            @Path("page") redirectRoute: String,
        ): Response<String>

        @GET("credithistory/getsteps")
        @Headers("Content-Type: application/json")
        suspend fun getCreditCoachSteps(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("instalmentplans")
        @Headers("Content-Type: application/json")
        suspend fun getInstalmentPlans(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("instalmentplans/summary")
        @Headers("Content-Type: application/json")
        suspend fun getInstalmentPlanSummary(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        /**
         * planId is percent-encoded into the {id} segment in the same way, and the POST goes out
         * with an empty body.
         */
        @POST("instalmentplans/{id}/cancel")
        @Headers("Content-Type: application/json")
        suspend fun cancelInstalmentPlan(
            @Header("Authorization") oauthToken: String,
            @Path("id") planId: String,
        ): Response<String>

        @POST("credithistory/sendmievent")
        @Headers("Content-Type: application/json")
        suspend fun sendCreditCoachEvent(
            @Header("Authorization") oauthToken: String,
            @Body event: String,
        ): Response<String>

        /**
         * Unlike most GET methods here, this one sends no Content-Type header.
         */
        @GET("account/details")
        suspend fun getAccountDetails(
            @Header("Authorization") oauthToken: String
        ): Response<String>

        @GET("account/cvv")
        suspend fun getCvv(
            @Header("Authorization") oauthToken: String
        ): Response<String>

        @POST("account/setspendcap")
        @Headers("Content-Type: application/json")
        suspend fun setSpendCap(
            @Header("Authorization") oauthToken: String,
            @Body setspendcapRequest: String,
        ): Response<String>

        @GET("account/fulldetails")
        suspend fun getFullAccountDetails(
            @Header("Authorization") oauthToken: String
        ): Response<String>

        @GET("account/accountsummarydetailed")
        suspend fun getAccountSummaryDetailed(
            @Header("Authorization") oauthToken: String
        ): Response<String>

        /**
         * PATCH carries the caller's String body; the read of the same path is
         * getTransactionAuthorisations below.
         */
        @PATCH("transactions/authorisations")
        @Headers("Content-Type: application/json")
        suspend fun updateTransactionAuthorisations(
            @Header("Authorization") oauthToken: String,
            @Body updateclientidsAuthorisationAction: String,
        ): Response<String>

        @GET("transactions/authorisations")
        @Headers("Content-Type: application/json")
        suspend fun getTransactionAuthorisations(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("engagements")
        @Headers("Content-Type: application/json")
        suspend fun getEngagements(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        /**
         * sendType is the whole body and is sent exactly as given. resendOtp below has the same
         * shape on its own path.
         */
        @POST("otp/send")
        @Headers("Content-Type: application/json")
        suspend fun sendOtp(
            @Header("Authorization") oauthToken: String,
            @Body sendType: String
        ): Response<String>

        @POST("otp/resend")
        @Headers("Content-Type: application/json")
        suspend fun resendOtp(
            @Header("Authorization") oauthToken: String,
            @Body sendType: String
        ): Response<String>

        @POST("authorizationcode")
        @Headers("Content-Type: application/json")
        suspend fun requestAuthorizationCode(
            @Header("Authorization") oauthToken: String,
            @Body requestBody: String
        ): Response<String>

        @GET("getpasscodedigits")
        suspend fun getPasscodeDigits(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("getpasscodechallengestepup")
        suspend fun getPasscodeChallengeStepUp(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @POST("answerpasscodechallengestepup")
        @Headers("Content-Type: application/json")
        suspend fun answerPasscodeChallengeStepUp(
            @Header("Authorization") oauthToken: String,
            @Body passCodeEntry: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @PUT("directdebit/updatedirectdebit")
        suspend fun updateDirectDebit(
            @Header("Authorization") oauthToken: String,
            @Body directDebitRequest: String,
        ): Response<String>

        @POST("directdebit/validatebankdetails")
        @Headers("Content-Type: application/json")
        suspend fun validateBankDetails(
            @Header("Authorization") oauthToken: String,
            @Body bankDetails: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("elvara/createpayment")
        suspend fun createFasterPayment(
            @Header("Authorization") oauthToken: String,
            @Body createPaymentRequest: String,
        ): Response<String>

        /**
         * Like the sign-in calls, logout sends fcmToken in X-App-FCMToken alongside the
         * Authorization value.
         */
        @Headers("Content-Type: application/json")
        @POST("logout")
        suspend fun logout(
            @Header("Authorization") oauthToken: String,
            @Header("X-App-FCMToken") fcmToken: String,
            @Body credentialType: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("payments")
        suspend fun makePayment(
            @Header("Authorization") oauthToken: String,
            @Body makePaymentRequest: String,
        ): Response<String>

        /**
         * The fixed query string is kept as written and joined onto the base URL. The three
         * notification getters differ only in its interstitial and banner flags.
         */
        @GET("notification?interstitial=true&banner=true")
        @Headers("Content-Type: application/json")
        suspend fun getInterstitialAndBannerNotifications(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("notification?interstitial=false&banner=true")
        @Headers("Content-Type: application/json")
        suspend fun getBannerNotifications(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("notification?interstitial=true&banner=false")
        @Headers("Content-Type: application/json")
        suspend fun getInterstitialNotifications(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("notification/dismiss")
        suspend fun dismissNotification(
            @Header("Authorization") oauthToken: String,
            @Body dismissRequest: String,
        ): Response<String>

        /**
         * When idempotencyKey is null, Retrofit leaves the parameter out of the query string
         * entirely rather than sending an empty value. sid is percent-encoded into {sessionId}.
         */
        @PUT("payments/session/{sessionId}")
        @Headers("Content-Type: application/json")
        suspend fun updatePaymentSession(
            @Header("Authorization") oauthToken: String,
            @Path("sessionId") sid: String,
            @Query("idempotencyKey") idempotencyKey: String?,
            @Body makePaymentRequest: String,
        ): Response<String>

        /**
         * paymentId is non-null, so the parameter is always present, percent-encoded in the query
         * string.
         */
        @GET("elvara/retrievepaymentstatus")
        @Headers("Content-Type: application/json")
        suspend fun getFasterPaymentStatus(
            @Header("Authorization") oauthToken: String,
            @Query("paymentId") paymentId: String,
        ): Response<String>

        /**
         * The body parameter comes before the header here, but Retrofit matches parameters by
         * annotation, so the request is built the same way as in the other methods.
         */
        @POST("cardsloststolen/reportcardloststolen")
        @Headers("Content-Type: application/json")
        suspend fun reportCardLostOrStolen(
            @Body reportCardLostOrStolenRequest: String,
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("cardsloststolen/getcardstoreportlostandstolen")
        @Headers("Content-Type: application/json")
        suspend fun getCardsToReportLostOrStolen(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @POST("payments/makecarddefault")
        @Headers("Content-Type: application/json")
        suspend fun makeCardDefault(
            @Header("Authorization") oauthToken: String,
            @Body makecarddefaultRequest: String,
        ): Response<String>

        @POST("payments/deletesavedcard")
        @Headers("Content-Type: application/json")
        suspend fun deleteSavedCard(
            @Header("Authorization") oauthToken: String,
            @Body deleteSavedCardRequest: String,
        ): Response<String>

        @GET("cardsactivation/cards")
        @Headers("Content-Type: application/json")
        suspend fun getCards(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("cardsactivation/getcardsnumbers")
        @Headers("Content-Type: application/json")
        suspend fun getCardsNumbers(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @GET("inbox/messages")
        @Headers("Content-Type: application/json")
        suspend fun getInboxMessages(
            @Header("Authorization") oauthToken: String,
        ): Response<String>

        @PATCH("inbox/markmessageasread")
        @Headers("Content-Type: application/json")
        suspend fun markMessageAsRead(
            @Header("Authorization") oauthToken: String,
            @Query("documentId") docId: String,
        ): Response<String>

        /**
         * Although named as a read, this is a POST whose body is the clientId String, sent exactly
         * as given.
         */
        @POST("preference/getmarketingpref")
        @Headers("Content-Type: application/json")
        suspend fun getMarketingPreference(
            @Header("Authorization") oauthToken: String,
            @Body clientId: String,
        ): Response<String>

        @POST("preference/updatemarketingpref")
        @Headers("Content-Type: application/json")
        suspend fun updateMarketingPreference(
            @Header("Authorization") oauthToken: String,
            @Body marketingPreference: String,
        ): Response<String>

        @POST("preference/updatestatementdeliverypref")
        @Headers("Content-Type: application/json")
        suspend fun updateStatementDeliveryPref(
            @Header("Authorization") oauthToken: String,
            @Body stateMentPreference: String,
        ): Response<String>

        @GET("preference/getstatementdeliverypref")
        @Headers("Content-Type: application/json")
        suspend fun getStatementDeliveryPref(
            @Header("Authorization") oauthToken: String
        ): Response<String>

        @GET
        @Headers("Content-Type: application/text")
        suspend fun fetchUrl(@Url fullUrl: String): Response<String>


        /**
         * No Authorization header is sent. All eight values go into the query string, each
         * percent-encoded, and because none is nullable every one is always present.
         */
        @GET("discovery")
        suspend fun discoverDevice(
            @Query("hardwareId") hardwareId: String,
            @Query("osVariant") osVariant: String,
            @Query("osVersion") osVersion: String,
            @Query("appBuildVersion") appBuildVersion: String,
            @Query("appReleaseVersion") appReleaseVersion: String,
            @Query("deviceModel") deviceModel: String,
            @Query("display") display: String,
            @Query("brand") brand: String
        ): Response<String>
    }
}
