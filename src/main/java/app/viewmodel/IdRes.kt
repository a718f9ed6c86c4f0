package app.viewmodel

import uk.co.alviro.creditcard.R

/** View ids of the app's own layouts that the screens look up. */
object IdRes {
    val webViewContainer = R.id.webViewContainer
}
