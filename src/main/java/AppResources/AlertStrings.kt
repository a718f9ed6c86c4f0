/*
 * Each value is an Int string resource id, not text; it has to be resolved through Android
 * resources before it can be shown.
 */
package AppResources

import uk.co.alviro.creditcard.R

/** The My Card tab's alert texts. */
object AlertStrings {
    val MyCardTimeOutHeader = R.string.my_card_time_out_header
    val MyCardTimeOutBody = R.string.my_card_time_out_body
    val NoInternetHeader = R.string.no_internet_header
    val NoInternet = R.string.no_internet
    val MyCardError = R.string.my_card_error
    val Exit = R.string.exit
}
