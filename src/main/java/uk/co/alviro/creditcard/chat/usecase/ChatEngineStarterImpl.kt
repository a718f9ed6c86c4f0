package uk.co.alviro.creditcard.chat.usecase

import permission.PermissionsProvider
import uk.co.alviro.creditcard.chat.ChatEngine

/**
 * Starts the chat engine for a signed-out user: initialises it once, when allowed, then looks up
 * the campaign that serves signed-out users.
 */
class ChatEngineStarterImpl : ChatEngineStarter {
    override suspend fun startEngine(permissionsProvider: PermissionsProvider, chatEngine: ChatEngine) {
        if (chatEngine.isInitialized || !permissionsProvider.isUnauthenticatedChatEnabled()) return
        chatEngine.initialiseEvdeDex { initialised ->
            if (initialised) chatEngine.findUnauthEngagement()
        }
    }
}
