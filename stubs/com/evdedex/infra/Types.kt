// Stand-ins for the chat vendor SDK's public value types (outside code that can't be had): only the members this app calls.
package com.evdedex.infra

import com.evdedex.infra.model.LPWelcomeMessage
import java.io.Serializable

class BadArgumentException(message: String) : Exception(message)

class CampaignInfo(
    val campaignId: Long,
    val engagementId: Long,
    val contextId: String?,
    val sessionId: String?,
    val visitorId: String?
) : Serializable {
    init {
        if (campaignId <= 0 || engagementId <= 0) throw BadArgumentException("campaignId and engagementId must be positive")
    }

    override fun toString() = "CampaignInfo(campaignId=$campaignId, engagementId=$engagementId, contextId=$contextId)"
}

enum class LPConversationsHistoryStateToDisplay { ALL, OPEN, CLOSE }

class ConversationViewParams : Serializable {
    var campaignInfo: CampaignInfo? = null
        private set
    var readOnly = false
        private set
    var historyState = LPConversationsHistoryStateToDisplay.ALL
        private set
    private var welcomeMessage = LPWelcomeMessage(null)

    fun h(campaignInfo: CampaignInfo?) = apply { this.campaignInfo = campaignInfo }
    fun k(readOnly: Boolean) = apply { this.readOnly = readOnly }
    fun i(state: LPConversationsHistoryStateToDisplay) = apply { historyState = state }
    fun j(message: LPWelcomeMessage) = apply { welcomeMessage = message }
    fun e(): LPWelcomeMessage = welcomeMessage
}

enum class PushType { FCM, HUAWEI }

enum class PushUnregisterType { NONE, ALL, AGENT }

interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onError(exception: Exception)
}
