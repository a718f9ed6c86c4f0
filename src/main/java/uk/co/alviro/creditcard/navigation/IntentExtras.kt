/*
 * Groups extra values; OffersDiscounts.SOURCE_NAME maps INTERSTITIAL to "interstitial".
 */
package uk.co.alviro.creditcard.navigation

class IntentExtras {

    class OffersDiscounts {
        enum class SOURCE_NAME(val value: String) {
            INTERSTITIAL("interstitial")
        }
    }
}
