// Stand-in for the chat vendor SDK's task that drops a temporary conversation (outside code that can't be had; the
// vendor's name for it): it removes the conversation's and its dialog's cached copies for the target.
package commands

import sdk.ChatController
import tasks.Task

class MenuIds(
    private val controller: ChatController,
    private val brandId: String,
    private val targetId: String,
    private val conversationId: String,
    private val dialogId: String,
) : Task() {
    override fun execute() {
        controller.conversationsCache.removeConversation(targetId, conversationId)
        controller.dialogsCache.removeDialog(targetId, dialogId)
    }
}
