/*
 * Reports a call-to-action click on offers and discounts as a CTA_CLICKED tracking request sent
 * through the repository.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.usecases

import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData

class TrackOffersAndDiscountsCTAClickUseCase(
    private val retailersDiscountsRepository: RetailersDiscountsRepository
) {
    suspend fun trackCtaClicked(value: String) {
        // The given value goes into the request unchanged, beside the CTA_CLICKED type.
        retailersDiscountsRepository.trackOffer(
            OffersTrackRequestData(
                OffersTrackRequestData.Type.CTA_CLICKED,
                value
            )
        )
    }
}
