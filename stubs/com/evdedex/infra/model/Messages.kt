// Stand-ins for the chat vendor SDK's message models (outside code that can't be had): only the members this app calls.
package com.evdedex.infra.model

import java.io.Serializable


class LPWelcomeMessage(val text: String?) : Serializable {
    enum class MessageFrequency { FIRST_TIME_CONVERSATION, EVERY_CONVERSATION }

    var frequency = MessageFrequency.FIRST_TIME_CONVERSATION
        private set

    fun f(frequency: MessageFrequency) = apply { this.frequency = frequency }

    fun getMessageFrequency() = frequency

    companion object {
        /** Whether quick replies are a welcome message's: their JSON says so. */
        @JvmStatic
        fun e(quickReplies: String?): Boolean = quickReplies != null &&
            try { org.json.JSONObject(quickReplies).optBoolean("welcomeMessage") } catch (e: org.json.JSONException) { false }
    }
}

/** A chat push as the SDK reads it from the push data. */
class PushMessage(val brandId: String, val conversationId: String?, val message: String?) : Serializable
