// Stand-ins for the chat vendor SDK's dialog records (outside code that can't be had; `h` is the vendor's shortened
// name of a dialog as the server last sent it): the channel a dialog runs on, its participants, and the cached
// dialog whose fields messaging.callbacks.Dialog2 copies.
package com.evdedex.api.response.model

import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.response.types.DialogState
import com.evdedex.api.response.types.DialogType
import messaging.callbacks.DialogInfo

class MultiDialog {
    enum class ChannelType {
        MESSAGING, COBROWSE;

        companion object {
            @JvmStatic
            fun parse(name: String?): ChannelType = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: MESSAGING
        }
    }
}

/** A dialog's participants. */
class Participants

/** A dialog as the server last sent it. */
class h(
    @JvmField val a: MultiDialog.ChannelType,
    @JvmField val b: DialogState,
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val g: Participants,
    @JvmField val h: DialogType,
    @JvmField val k: Long,
    @JvmField val m: Long,
    @JvmField val o: CloseReason?,
) {
    /** Whether the dialog is open. */
    @JvmField val n: Boolean = b == DialogState.OPEN

    companion object {
        /** The id of a conversation's main dialog, which is the conversation's own id. */
        @JvmStatic
        fun c(info: DialogInfo): String? = info.conversationId
    }
}
