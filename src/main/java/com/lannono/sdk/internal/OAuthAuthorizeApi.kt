package com.lannono.sdk.internal

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * OAuth authorize api interface.
 */
internal interface OAuthAuthorizeApi {

    /**
     * Performs the call on _authorize_ endpoint.
     *
     * @param clientId The `client_id` of the request.
     * @param context The context of the OAuth request.
     * @param scope The scope of the authorization request.
     * @param responseType Specifies the type of response expected.
     * @param redirectUri Specifies the redirect uri.
     * @param subscriberId The Subscriber ID.
     * @param cookie Authorization cookie.
     *
     */
    @GET("au/mobile-api/v1/oauth/authorize")
    suspend fun authorize(
        @Query("client_id") clientId: String,
        @Query("context") context: String,
        @Query("scope") scope: String = "openid",
        @Query("response_type") responseType: String = "code",
        @Query("redirect_uri") redirectUri: String = "https://www.vendor.example",
        @Query("subscriber_id") subscriberId: String? = null,
        @Header("Cookie") cookie: String? = null,
    ): Response<String>

    /**
     * The empty companion object lets extension functions be declared on
     * OAuthAuthorizeApi.Companion.
     */
    companion object
}
