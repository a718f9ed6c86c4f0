// Stand-in for the chat vendor SDK's dialog cache (outside code that can't be had): the dialogs in memory, by dialog
// id; the current dialog is the one last put.
package cache

import messaging.callbacks.Dialog2

class DialogsCache {
    private val dialogs = HashMap<String, Dialog2>()
    private var currentId: String? = null

    @Synchronized
    fun getCurrentDialog(): Dialog2? = currentId?.let { dialogs[it] }

    @Synchronized
    fun getDialog(dialogId: String): Dialog2? = dialogs[dialogId]

    @Synchronized
    fun putDialog(dialog: Dialog2) {
        dialogs[dialog.dialogId] = dialog
        currentId = dialog.dialogId
    }

    @Synchronized
    fun removeDialog(targetId: String, dialogId: String) {
        if (dialogs[dialogId]?.targetId != targetId) return
        dialogs.remove(dialogId)
        if (currentId == dialogId) currentId = null
    }
}
