package strings

import uk.co.alviro.creditcard.R

/** String resource ids of the browser-link error dialog. */
object Strings {
    val openBrowserErrorMessage = R.string.open_browser_error_message
    val openBrowserErrorButton = R.string.open_browser_error_button
}
