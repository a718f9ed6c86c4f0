/*
 * Retrofit interface with one call: it posts an address search to address/search-address and
 * returns the matching addresses as a list.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.AddressResult
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.AddressSearchRequest

/**
 * Retrofit resolves the relative path against the base URL that this service is created with.
 */
interface CustomersHttpHandlerApi {
    /**
     * 
     * Search for addresses
     *
     * @param addressSearchRequest address search data
     * @return [Response]<[kotlin.collections.List<AddressResult>]>
     */
    @POST("address/search-address")
    suspend fun searchAddress(@Body addressSearchRequest: AddressSearchRequest): Response<kotlin.collections.List<AddressResult>>

}
