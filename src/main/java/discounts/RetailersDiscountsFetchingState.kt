package discounts

import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem

/** Where the offers fetch stands: loading, the offers (featured ones apart), or failed. */
sealed class RetailersDiscountsFetchingState {
    object Loading : RetailersDiscountsFetchingState()

    data class Success(
        val featuredOffers: List<OffersAndDiscountsItem>,
        val allOffers: List<OffersAndDiscountsItem>,
    ) : RetailersDiscountsFetchingState()

    object Error : RetailersDiscountsFetchingState()
}
