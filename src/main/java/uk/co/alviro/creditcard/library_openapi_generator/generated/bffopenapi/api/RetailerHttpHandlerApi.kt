package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.RetailersResponse

/**
 * getImage returns raw image bytes. Retrofit percent-encodes name as a path segment. getRetailers
 * returns the list wrapped in RetailersResponse.
 */
interface RetailerHttpHandlerApi {
    /**
     * 
     * Retrieves image of specified retailer
     *
     * @param name  
     * @return [Response]<[kotlin.ByteArray]>
     */
    @GET("content/retailers/{name}")
    suspend fun getImage(@Path("name") name: kotlin.String): Response<kotlin.ByteArray>

    /**
     * 
     * Retrieves list of retailers
     *
     * @return [Response]<[RetailersResponse]>
     */
    @GET("content/retailers")
    suspend fun getRetailers(): Response<RetailersResponse>

}
