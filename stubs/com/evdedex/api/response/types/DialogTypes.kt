// Stand-ins for the chat vendor SDK's dialog value types (outside code that can't be had): the states, kinds, urgency,
// close reasons and satisfaction-survey status of a conversation's dialog. parse gives the value of a stored name
// or number, or the first value for an unknown one.
package com.evdedex.api.response.types

enum class DialogState {
    OPEN, CLOSE, PENDING, OFFLINE;

    companion object {
        @JvmStatic
        fun parse(name: String?): DialogState = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: OPEN
    }
}

enum class DialogType {
    MAIN, POST_SURVEY;

    companion object {
        @JvmStatic
        fun parse(name: String?): DialogType = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: MAIN
    }
}

enum class TTRType { NORMAL, URGENT, PRIORITIZED }

enum class CloseReason { AGENT, CONSUMER, SYSTEM, TIMEOUT }

class CSAT {
    enum class CSAT_SHOW_STATUS {
        NO_VALUE, SHOWN, SKIPPED;

        companion object {
            @JvmStatic
            fun parse(value: Int): CSAT_SHOW_STATUS = entries.getOrNull(value) ?: NO_VALUE
        }
    }
}

enum class ConversationState { OPEN, CLOSE, LOCKED, OFFLINE }
