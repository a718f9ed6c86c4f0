package uk.co.alviro.creditcard.accountsummary

/**
 * position is mutable, unlike the other fields, so it can change after construction.
 */
data class BannerView(
    val bannerId: String,
    val title: String,
    var position: Int
)
