/*
 * One suspending call that starts a chat engine; ChatEngineStarterImpl is its shown
 * implementation.
 */
package uk.co.alviro.creditcard.chat.usecase

import permission.PermissionsProvider
import uk.co.alviro.creditcard.chat.ChatEngine

interface ChatEngineStarter {
   suspend fun startEngine(permissionsProvider: PermissionsProvider, chatEngine: ChatEngine)
}
