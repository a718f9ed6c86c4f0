/*
 * Contract for supplying the offers-and-discounts API service; suspend lets implementations do
 * asynchronous work first.
 */
package uk.co.alviro.creditcard.library_openapi_generator.ClientInterface

import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api.OffersDiscountsHttpHandlerApi

interface OpenApiRestClientInterface {
    suspend fun getOffersAndDiscountService():OffersDiscountsHttpHandlerApi
}
