/*
 * Names the four combinations of clickable and dismissible a banner can have.
 */
package uk.co.alviro.creditcard.accountsummary.adapter

class CarouselBannerItem {
    enum class Mode {
        NONE,
        CLICKABLE,
        DISMISSIBLE,
        CLICKABLE_AND_DISMISSIBLE
    }
}
