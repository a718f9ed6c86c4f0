/*
 * Two calls behind the service that OpenApiRestClient creates: a GET of the offers and a POST that
 * sends offer tracking data.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersResponseData
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData

/**
 * Through that client, a fresh getOffers response can come from its disk cache for up to 60
 * seconds, while OkHttp does not cache the POST.
 */
interface OffersDiscountsHttpHandlerApi {
    /**
     * 
     * 
     * @return [Response]<[OffersResponseData]>
     */
    @GET("offers")
    suspend fun getOffers(): Response<OffersResponseData>

    /**
     * 
     * 
     * @param offersTrackRequestData  
     * @return [Response]<[kotlin.Any]>
     */
    @POST("offers/track")
    suspend fun track(@Body offersTrackRequestData: OffersTrackRequestData): Response<kotlin.Any>

}
