// Stand-in for the chat vendor SDK's welcome-message manager (outside code that can't be had): a brand's welcome
// message is the one its conversation view settings carry.
package com.evdedex.messaging.wm

import com.evdedex.infra.model.LPWelcomeMessage
import sdk.ChatController

class WelcomeMessageManager(private val controller: ChatController) {
    fun getWelcomeMessage(brandId: String): LPWelcomeMessage = controller.conversationViewParams?.e() ?: LPWelcomeMessage(null)
}
