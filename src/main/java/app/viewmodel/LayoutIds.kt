package app.viewmodel

import uk.co.alviro.creditcard.R

/** Layout resource ids of the base screens. */
object LayoutIds {
    val chatLoading = R.layout.chat_loading
    val menuItemButtonDoubleLine = R.layout.menu_item_button_double_line
}
