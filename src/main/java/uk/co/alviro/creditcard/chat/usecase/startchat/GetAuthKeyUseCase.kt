/*
 * Runs the two network calls inside runCatching, then moves to the main thread to look up the
 * campaign and either launch the chat or set an Error state.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import accounts.model.AccountSummary
import android.app.Activity
import chat.ChatProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChatAuthPayload
import permission.RemoteConfig
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AuthRepository

/**
 * Gets a chat auth code for the signed-in customer, finds the campaign that serves them and opens
 * the conversation; any failure, or no campaign, ends as the provider's Error state.
 */
class GetAuthKeyUseCase(
    private val chatEngine: ChatEngine,
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val remoteConfig: RemoteConfig,
    private val startChatLauncher: StartChatLauncher
) {
    suspend fun getAuthKey(activity: Activity?, chatProvider: ChatProviderImpl) {
        // A repository exception, or a summary that is not an AccountSummary (null included),
        // makes the cast or call throw here and is caught as the failure.
        val result = runCatching {
            val accountSummary = accountRepository.getAccountSummary(false) as AccountSummary
            val authKey = authRepository.getChatAuthCode(ChatAuthPayload(remoteConfig.getEnvDetails().chatBrandId, ChatAuthPayload.newCodeVerifier()))
            // A null activity throws only after both requests have run, so it takes the same
            // failure path.
            Triple(accountSummary, authKey, activity ?: throw IllegalStateException("No screen to start the chat from"))
        }
        // Every state change and the chat launch happen on the main thread.
        withContext(Dispatchers.Main) {
            result.onSuccess { (accountSummary, authKey, screen) ->
                if (chatEngine.findEngagementAuthenticated(accountSummary)) {
                    startChatLauncher.startChat(screen, authKey, accountSummary, chatProvider)
                } else {
                    // A missing campaign gets its own exception, because no earlier step failed.
                    chatProvider.setChatState(ChatProvider.ChatState.Error(IllegalStateException("No chat campaign for this customer")))
                }
            }.onFailure { chatProvider.setChatState(ChatProvider.ChatState.Error(it)) }
        }
    }
}
