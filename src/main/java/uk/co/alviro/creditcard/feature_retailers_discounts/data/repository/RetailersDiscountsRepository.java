/*
 * Data access in Kotlin's suspend form: each method takes a Continuation and returns Object,
 * loadOffers resuming with a list of OffersAndDiscountsItem and trackOffer, given
 * OffersTrackRequestData, with Unit.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.data.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem;

import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData;

public interface RetailersDiscountsRepository {
    Object loadOffers(Continuation<? super List<OffersAndDiscountsItem>> continuation);

    Object trackOffer(OffersTrackRequestData offersTrackRequestData, Continuation<? super Unit> continuation);
}
