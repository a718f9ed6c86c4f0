/*
 * Posts passcode data to auth/verifypasscode with an Authorization header that the caller passes
 * in, and returns a VerifyPasscodeResponse.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.VerifyPasscodeRequest
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.VerifyPasscodeResponse

/**
 * The Authorization header is a required argument on every call, and the method is named
 * verifyUsername2 even though it checks a passcode.
 */
interface VerifyPasscodeHttpHandlerApi {
    /**
     * 
     * checks a passcode
     *
     * @param authorization  
     * @param verifyPasscodeRequest Passcode data
     * @return [Response]<[VerifyPasscodeResponse]>
     */
    @POST("auth/verifypasscode")
    suspend fun verifyUsername2(@Header("Authorization") authorization: kotlin.String, @Body verifyPasscodeRequest: VerifyPasscodeRequest): Response<VerifyPasscodeResponse>

}
