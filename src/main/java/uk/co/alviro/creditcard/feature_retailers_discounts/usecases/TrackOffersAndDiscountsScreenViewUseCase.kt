/*
 * Reports that the offers-and-discounts screen was viewed by sending a SCREEN_VIEWED tracking
 * request through the repository.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.usecases

import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData

class TrackOffersAndDiscountsScreenViewUseCase(
    private val retailersDiscountsRepository: RetailersDiscountsRepository
) {
    suspend fun trackScreenView(input: Unit) {
        // Only the type is supplied, and the Unit input is never read.
        retailersDiscountsRepository.trackOffer(
            OffersTrackRequestData(
                OffersTrackRequestData.Type.SCREEN_VIEWED
            )
        )
    }
}
