/*
 * Loads retailer offers by delegating straight to the repository and returns its result unchanged.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.usecases

import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository

class FetchRetailersDiscountsUseCase(
    private val retailersDiscountsRepository: RetailersDiscountsRepository
    ) {
    /**
     * The Unit input is never read.
     */
    suspend fun fetchRetailersDiscounts(input: Unit) = retailersDiscountsRepository.loadOffers()
}
