/*
 * Passes fragment requests on to the chat provider, the chat engine and analytics. Chat calls run
 * as coroutines in viewModelScope, so they return at once and are cancelled when the view model is
 * cleared.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import analytics.Analytics
import chat.ChatProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class UnAuthenticatedChatViewModel internal constructor(
  private val chatProvider: ChatProvider,
  private val chatEngine: ChatEngine,
  private val analytics: Analytics,
) : BaseViewModel() {

  fun initChat() {
    viewModelScope.launch {
      chatProvider.initialiseUnauthChat()
    }
  }

  fun trackScreen() {
    analytics.logScreenView(
      screenName = "UnauthenticatedChat",
    )
  }

  fun registerForPushNotifications() {
    viewModelScope.launch {
      chatEngine.registerPushNotifications()
    }
  }

  internal fun sendErrorEngagementAttributes(attribute: ErrorEngagementAttribute) {
    viewModelScope.launch {
      // The bracketed string form of the attribute is what gets sent, as the internal session id.
      chatEngine.checkMonitoringStatus(
        internalSessionId = attribute.toBracketedString(),
      )
    }
  }
}
