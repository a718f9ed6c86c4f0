package accounts.model

/**
 * Account fields held in cache; customer number, email address and previous brand may be absent.
 */
data class CacheAccountDetails(
    val accountNumber: String,
    val accountName: String,
    val customerNumber: String?,
    val emailAddress: String?,
    val org: String,
    val logo: String,
    val isInPD36: Boolean,
    val isInCollections: Boolean,
    val isPaymentFreezeActive: Boolean,
    val isPaymentMatchActive: Boolean,
    val previousBrand: String?,
    val hasUnreadELetters: Boolean,
    val cardNumber: String = "",
) {
    // The More menu's names for the fields above. No source holds a card nickname.
    val customerName: String get() = accountName
    val brand: String get() = logo
    val cardNickname: String? get() = null
    val cardNumberEnding: String get() = cardNumber.takeLast(4)
}
