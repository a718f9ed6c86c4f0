package app.viewmodel

import uk.co.alviro.creditcard.R

/** Layout resource ids of the base screens. */
object LayoutIds {
    val chatLoading = R.layout.chat_loading
}
