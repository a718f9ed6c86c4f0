/*
 * Declares one suspending call that readies a chat engine, given a permissions provider.
 */
package uk.co.alviro.creditcard.chat.usecase

import permission.PermissionsProvider
import uk.co.alviro.creditcard.chat.ChatEngine

interface ChatEngineInitializer {
   suspend fun initializeEngine(permissionsProvider: PermissionsProvider, chatEngine: ChatEngine)
}
