/*
 * Posts username data to auth/verifyusername; the response body is typed Any, so any parsed
 * content arrives untyped.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.VerifyUsernameRequest

interface VerifyUsernameHttpHandlerApi {
    /**
     * 
     * checks a username
     *
     * @param verifyUsernameRequest Username data
     * @return [Response]<[Any]>
     */
    @POST("auth/verifyusername")
    suspend fun verifyUsername1(@Body verifyUsernameRequest: VerifyUsernameRequest): Response<kotlin.Any>

}
