/*
 * Hands out the attribute array of MenuItemButtonDoubleLine and the indices into it.
 */
package app.viewmodel

import uk.co.alviro.creditcard.R

/** Styleable ids of the double-line menu item button. */
object StyleableRes {
    val menuItemButtonDoubleLine = R.styleable.MenuItemButtonDoubleLine
    /**
     * Each of these is an index into the array above, used to read values from the TypedArray that
     * obtainStyledAttributes returns for it.
     */
    val menuItemButtonDoubleLineTitle = R.styleable.MenuItemButtonDoubleLine_title
    val menuItemButtonDoubleLineDescription = R.styleable.MenuItemButtonDoubleLine_description
    val menuItemButtonDoubleLineIcon = R.styleable.MenuItemButtonDoubleLine_icon
    val menuItemButtonDoubleLineShowNewLabel = R.styleable.MenuItemButtonDoubleLine_showNewLabel
    val menuItemButtonDoubleLineShowInfo = R.styleable.MenuItemButtonDoubleLine_showInfo
    val menuItemButtonDoubleLineHideImage = R.styleable.MenuItemButtonDoubleLine_hideImage
}
