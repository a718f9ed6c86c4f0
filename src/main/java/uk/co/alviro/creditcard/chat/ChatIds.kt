package uk.co.alviro.creditcard.chat

import uk.co.alviro.creditcard.R

/**
 * The chat screens' view ids.
 */
object ChatIds {
    val chatContainer = R.id.chat_container
}
