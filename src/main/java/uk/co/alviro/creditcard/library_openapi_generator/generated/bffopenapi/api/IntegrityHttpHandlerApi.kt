/*
 * Retrofit interface that posts an integrity token request to integrity/token and reads back a
 * list of success responses.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.VerifyIntegrityRequest
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.VerifyIntegritySuccessResponse

/**
 * The method is named verifyUsername but sends a VerifyIntegrityRequest to integrity/token, and
 * the Response wrapper leaves the status check to the caller.
 */
interface IntegrityHttpHandlerApi {
    /**
     * 
     * Verifies an integrity token
     *
     * @param verifyIntegrityRequest integrity data
     * @return [Response]<[kotlin.collections.List<VerifyIntegritySuccessResponse>]>
     */
    @POST("integrity/token")
    suspend fun verifyUsername(@Body verifyIntegrityRequest: VerifyIntegrityRequest): Response<kotlin.collections.List<VerifyIntegritySuccessResponse>>

}
