/*
 * Describes one card's number, status flags, detail visibility and optional expiry date.
 */
package accounts.model

import kotlinx.datetime.LocalDate

data class MyCardData(val cardNumber: String,
                      val isActive: Boolean,
                      val isPrimary: Boolean,
                      val isFrozen: Boolean,
                      val canShowCardDetails: Boolean,
                      val expiryDate: LocalDate?) {
    /**
     * The output names the class MyCardCardData, prints cardNumber as stored, and prints null when
     * there is no expiryDate.
     */
    override fun toString(): String {
        return "MyCardCardData(cardNumber=$cardNumber, isActive=$isActive, isPrimary=$isPrimary, isFrozen=$isFrozen, canShowCardDetails=$canShowCardDetails, expiryDate=$expiryDate)"
    }
}
