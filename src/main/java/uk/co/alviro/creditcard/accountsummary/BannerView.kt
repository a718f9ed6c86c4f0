package uk.co.alviro.creditcard.accountsummary

/**
 * positionInCarousel is mutable, unlike the other fields, so it can change after construction.
 */
data class BannerView(
    val bannerID: String,
    val title: String,
    var positionInCarousel: Int
)
