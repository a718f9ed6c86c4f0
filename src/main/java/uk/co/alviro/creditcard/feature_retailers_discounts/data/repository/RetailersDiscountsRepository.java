package uk.co.alviro.creditcard.feature_retailers_discounts.data.repository;

import kotlin.coroutines.Continuation;

import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData;

public interface RetailersDiscountsRepository {
    /**
     * These are Kotlin suspend functions seen from Java. Each returns either its result or the
     * suspension marker.
     */
    Object loadOffers(Continuation continuation);

    Object trackOffer(OffersTrackRequestData offersTrackRequestData, Continuation continuation);
}
