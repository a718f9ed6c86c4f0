/*
 * Gathers the chat screens' string resource ids, read straight from R, as fields of one object.
 */
package uk.co.alviro.creditcard.chat

import uk.co.alviro.creditcard.R

/**
 * The chat screens' strings.
 */
object ChatStrings {
    val welcome_message = R.string.chat_welcome_message
    val chatTitle = R.string.chat_title
    val chatTitleContentDescription = R.string.chat_title_content_description
    val chatEntryPoint = R.string.chat_entry_point
}
