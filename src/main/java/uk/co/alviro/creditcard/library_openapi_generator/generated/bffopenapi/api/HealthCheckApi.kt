/*
 * Fetches a health status as a map of strings, using a GET with an empty path.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.GET

interface HealthCheckApi {
    /**
     * 
     * 
     * @return [Response]<[kotlin.collections.Map<kotlin.String, kotlin.String>]>
     */
    @GET("")
    suspend fun health(): Response<kotlin.collections.Map<kotlin.String, kotlin.String>>

}
