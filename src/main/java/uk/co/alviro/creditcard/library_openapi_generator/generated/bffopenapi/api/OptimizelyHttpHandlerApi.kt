/*
 * Fetches every feature flag in one GET of features, returned as a FeatureResponse wrapped in a
 * Retrofit Response.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.GET
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.FeatureResponse

interface OptimizelyHttpHandlerApi {
    /**
     * 
     * Retrieves all feature flags
     *
     * @return [Response]<[FeatureResponse]>
     */
    @GET("features")
    suspend fun getAllFeatures(): Response<FeatureResponse>

}
