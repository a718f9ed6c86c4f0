/*
 * Posts a refresh-token request to auth/refreshtoken and returns the new tokens as a
 * RefreshTokenResponse.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.RefreshTokenRequest
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.RefreshTokenResponse

/**
 * The method is named verifyUsername3 but only refreshes tokens; Retrofit picks the endpoint from
 * the annotation, not from the method name.
 */
interface RefreshTokenHttpHandlerApi {
    /**
     * 
     * refreshes the tokens
     *
     * @param refreshTokenRequest refresh token data
     * @return [Response]<[RefreshTokenResponse]>
     */
    @POST("auth/refreshtoken")
    suspend fun verifyUsername3(@Body refreshTokenRequest: RefreshTokenRequest): Response<RefreshTokenResponse>

}
