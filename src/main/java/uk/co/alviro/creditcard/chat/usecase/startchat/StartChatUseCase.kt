/*
 * Starts a chat session for the given activity. When chat is disabled it publishes an error state
 * and stops. Otherwise it fetches the auth key on the IO dispatcher, and first initialises the
 * chat engine if it is not yet initialised.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import android.app.Activity
import chat.ChatProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.PermissionsProvider
import java.io.NotActiveException
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl

class StartChatUseCase(
    private val permissionsProvider: PermissionsProvider,
    private val chatEngine: ChatEngine,
    private val getAuthKeyUseCase: GetAuthKeyUseCase
) {
    suspend fun execute(activity: Activity?, chatProvider: ChatProviderImpl) {
        if (!permissionsProvider.isChatEnabled()) {
            chatProvider.setChatState(
                ChatProvider.ChatState.Error(NotActiveException("Chat is not enabled"))
            )
            // Returning here means the engine is not touched and no auth key is requested while
            // chat is disabled.
            return
        }

        if (chatEngine.isInitialized) {
            withContext(Dispatchers.IO) {
                getAuthKeyUseCase.getAuthKey(activity, chatProvider)
            }
        } else {
            // Initialise the engine first, then fetch the auth key once it is ready
            chatEngine.initialiseEvdeDex {
                withContext(Dispatchers.IO) {
                    getAuthKeyUseCase.getAuthKey(activity, chatProvider)
                }
            }
        }
    }
}
