package models

import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper

/**
 * The More menu's header: the customer's account, number and card art, filled from the cached
 * account details and shown by the account-number view.
 */
class MenuModel(private val brandLogoMapper: BrandLogoMapper) {
    var accountName: String = ""
    var accountNumber: String = ""
    var customerNumber: String? = null
    var name: String? = null
    var displayName: String = ""
    var brandName: String = ""
    var org: String = ""
    var logo: String = ""
    var primaryLogo: Int? = null
    var secondaryLogo: Int? = null

    /** Looks up the card art of [logo]. */
    fun updateLogoResources() {
        val (primary, secondary) = brandLogoMapper.getLogoResources(logo)
        primaryLogo = primary
        secondaryLogo = secondary
    }

    /** The brand shown beside the customer is the account's organisation. */
    fun updateBrandConfig() {
        brandName = org
    }
}
