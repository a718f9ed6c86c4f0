/*
 * Declares the contract a chat engine must meet: an observable ChatState2 stream, push and engine
 * initialisation, finding unauthenticated or authenticated engagements, showing chat as a fragment
 * or inside an activity, and logout.
 */
package uk.co.alviro.creditcard.chat

import accounts.model.AccountSummary
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import chat.ChatProvider.ChatState2

typealias Callback = suspend (Boolean) -> Unit
typealias FragmentCallback = (Fragment?) -> Unit

interface ChatEngine {
    val state: LiveData<ChatState2>
    val isInitialized: Boolean
    suspend fun registerPushNotifications()
    /**
     * The callback defaults to a no-op, so callers may leave it out.
     */
    suspend fun initialiseEvdeDex(callback: Callback = {})
    suspend fun findUnauthEngagement()
    suspend fun findEngagementAuthenticated(accountDetails: AccountSummary?): Boolean
    fun openChatFragment(welcomeText: String?, onFragmentReady: FragmentCallback)
    suspend fun checkMonitoringStatus(internalSessionId: String): Boolean
    fun startChatInActivity(callingActivity: Activity, authKey: String, accountDetails: AccountSummary)
    fun dismissChat()
    suspend fun logout()
    fun isReadyToChat(): Boolean
}
