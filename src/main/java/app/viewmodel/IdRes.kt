package app.viewmodel

import uk.co.alviro.creditcard.R

/** View ids of the app's own layouts that the screens look up. */
object IdRes {
    val webViewContainer = R.id.webViewContainer
    val menuItemLayout = R.id.menuItemLayout
    val menuItemImage = R.id.menuItemImage
    val menuItemTitle = R.id.menuItemTitle
    val menuItemDescription = R.id.menuItemDescription
    val menuItemNewLabel = R.id.menuItemNewLabel
    val menuItemInfo = R.id.menuItemInfo
    val menuItemArrow = R.id.menuItemArrow
}
