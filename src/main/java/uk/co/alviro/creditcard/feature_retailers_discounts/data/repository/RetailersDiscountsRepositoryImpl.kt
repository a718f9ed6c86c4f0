/*
 * Fetches retailer offers from a remote offers service and turns them into UI items, and reports
 * offer tracking events to the same service. loadOffers maps each OfferData to an
 * OffersAndDiscountsItem, filling defaults for missing fields and reformatting the expiry
 * timestamp. A failed load is logged and thrown, while trackOffer only logs failures.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.data.repository

import app.mapper.ApiResponseMapper
import support.ApiErrorMapper
import analytics.Analytics
import events.EventLogger
import logging.Logger2
import helpers.Dispatchers
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OfferData
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData

/**
 * The error mapper, analytics, event logger and dispatchers go only to the Repository base class;
 * the logger and REST client are also kept here for direct use.
 */
class RetailersDiscountsRepositoryImpl(
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    private val logger: Logger2,
    dispatchers: Dispatchers,
    private val openApiRestClientInterface: OpenApiRestClientInterface
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers),
    RetailersDiscountsRepository {

    override suspend fun loadOffers(): List<OffersAndDiscountsItem> {
        val response = openApiRestClientInterface.getOffersAndDiscountService().getOffers()

        if (response.isSuccessful) {

            // A successful response with no body or no offers list yields an empty list, not an
            // error.
            return response.body()?.offers?.toOffersAndDiscountsItems() ?: emptyList()
        } else {

            // The error body text becomes the exception message, or "Unknown" if there is none;
            // the same exception is logged and then thrown to the caller.
            val exc = Exception(response.errorBody()?.string() ?: "Unknown")
            logger.logError(exc)
            throw exc
        }
    }

    override suspend fun trackOffer(data: OffersTrackRequestData) {
        val response = openApiRestClientInterface.getOffersAndDiscountService().track(data)

        // Failures are only logged, never thrown, so callers cannot tell that a tracking call
        // failed.
        if (!response.isSuccessful) {
            response.errorBody()?.string()?.let { error ->
                logger.logError(Exception(error))
            } ?: run {
                // Reached when the error body is null.
                logger.logError(Exception("Mi Event tracking failed"))
            }
        }
    }

    /**
     * Missing isNew and isFeatured flags become false, and a missing retailer name becomes an
     * empty string. Retailer size and transaction value are lowercased before lookup, and a
     * missing value is looked up as "unknown".
     */
    private fun List<OfferData>.toOffersAndDiscountsItems(): List<OffersAndDiscountsItem> =
        map { offer ->
            with(offer) {
                OffersAndDiscountsItem(
                    imageUrl = campaignImage,
                    description = offerDescription,
                    expiryDate = expiryDate?.let {
                        // The timestamp is read with DATE_TIME_FORMAT and rewritten with
                        // DATE_FORMAT; a null expiry date stays null.
                        DateFormatter.formatDate(
                            it,
                            inputDateFormat = DATE_TIME_FORMAT,
                            outputDateFormat = DATE_FORMAT
                        )
                    },
                    termsAndConditions = termsAndConditions,
                    voucherCode = voucherCode,
                    ctaLink = ctaLink,
                    ctaLabel = ctaLabel,
                    isNew = isNewOffer ?: false,
                    isFeatured = isFeatured ?: false,
                    order = featuredOrder?.toLong(),
                    retailer = OffersAndDiscountsItem.Retailer(
                        name = retailer?.retailerName ?: "",
                        logoUrl = retailer?.logoImage,
                        size = OffersAndDiscountsItem.Retailer.RetailerSize.fromValue(
                            retailer?.retailerSize?.lowercase() ?: "unknown"
                        ),
                        avgTransactionVolume = OffersAndDiscountsItem.Retailer.AvgTransactionVolume.fromValue(
                            retailer?.avgTransactionValue?.lowercase() ?: "unknown"
                        )
                    ),
                    liveDate = liveDate,
                    id = id
                )
            }
        }

    companion object {
        /**
         * The input format carries milliseconds and a literal Z suffix.
         */
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
