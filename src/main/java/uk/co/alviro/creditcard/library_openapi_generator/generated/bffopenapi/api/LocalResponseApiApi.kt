package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.LocalResponseData

/**
 * Works on the entries under testing/responses: add one, list all, or delete. delResponse sends no
 * identifier, so it cannot name a single entry.
 */
interface LocalResponseApiApi {
    /**
     * 
     * Add data for the local response
     *
     * @param localResponseData localResponseData
     * @return [Response]<[LocalResponseData]>
     */
    @POST("testing/responses")
    suspend fun addResponse(@Body localResponseData: LocalResponseData): Response<LocalResponseData>

    /**
     * 
     * Delete data for the local response
     *
     * @return [Response]<[kotlin.String]>
     */
    @DELETE("testing/responses")
    suspend fun delResponse(): Response<kotlin.String>

    /**
     * 
     * Get data for the local response
     *
     * @return [Response]<[kotlin.collections.List<LocalResponseData>]>
     */
    @GET("testing/responses")
    suspend fun getAllResponses(): Response<kotlin.collections.List<LocalResponseData>>

}
